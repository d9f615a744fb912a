package com.pribenix.yuntulibrary.ui.entity

/**
 * 馆藏设置内容
 */
data class CollectionContentEntity(val title: String)
