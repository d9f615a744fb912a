/*
 * Carries one page of history entries in a mutable ArrayList along with its paging counts.
 */
package com.pribenix.yuntulibrary.ui.entity

data class HistoryListEntity(
    val list: ArrayList<HistoryItemEntity>,
    val page: Int,
    val pages: Int,
    val size: Int,
    val total: Int
)
