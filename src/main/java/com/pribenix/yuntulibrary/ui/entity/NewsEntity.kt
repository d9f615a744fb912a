/*
 * One page of NewsItem entries plus page, pages, size and total counters for paging.
 */
package com.pribenix.yuntulibrary.ui.entity

import java.util.ArrayList

data class NewsEntity(
    val list: ArrayList<NewsItem>,
    val page: Int,
    val pages: Int,
    val size: Int,
    val total: Int
)
