/*
 * Carries one page of comments along with its page number, page count, size and total.
 */
package com.pribenix.yuntulibrary.ui.entity

data class CommentPage(
    val list: List<CommentEntity>,
    val page: Int,
    val pages: Int,
    val size: Int,
    val total: Int
)
