/*
 * Serializable page of BookDetailsEntity items, with the page, pages, size and total counters
 * alongside.
 */
package com.pribenix.yuntulibrary.ui.entity

import java.io.Serializable

data class PartHistoryEntity(
    val list: ArrayList<BookDetailsEntity>,
    val page: Int,
    val pages: Int,
    val size: Int,
    val total: Int
): Serializable
