package com.pribenix.yuntulibrary.ui.entity

/**
 * 资源作者
 */
data class Author(val id: Long, val name: String)
