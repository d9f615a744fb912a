/*
 * Read-only page of ChapterEntityBean items with page, pages, size and total counters. It is not
 * Serializable.
 */
package com.pribenix.yuntulibrary.ui.entity

data class QRChapterEntity(
    val list: List<ChapterEntityBean>,
    val page: Int,
    val pages: Int,
    val size: Int,
    val total: Int
)
