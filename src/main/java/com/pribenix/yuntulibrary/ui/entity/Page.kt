/*
 * Read-only page of ChapterItemEntity items with page, pages, size and total counters. It is not
 * Serializable.
 */
package com.pribenix.yuntulibrary.ui.entity

data class Page(
    val list: List<ChapterItemEntity>,
    val page: Int,
    val pages: Int,
    val size: Int,
    val total: Int
)
