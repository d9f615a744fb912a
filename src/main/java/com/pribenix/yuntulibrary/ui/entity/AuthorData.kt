package com.pribenix.yuntulibrary.ui.entity

import java.io.Serializable

/**
 * 笔记资源的作者
 */
data class AuthorData(val id: Long, val name: String) : Serializable
