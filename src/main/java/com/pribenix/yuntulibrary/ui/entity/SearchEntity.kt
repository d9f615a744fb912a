/*
 * One page of BookDetailsEntity results plus page, pages, size and total counters.
 */
package com.pribenix.yuntulibrary.ui.entity

data class SearchEntity(
    val list: ArrayList<BookDetailsEntity>,
    val page: Int,
    val pages: Int,
    val size: Int,
    val total: Int
)
