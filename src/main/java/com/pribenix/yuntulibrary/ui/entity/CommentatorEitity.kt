/*
 * Holds the nickname and avatar string shown for each comment's author.
 */
package com.pribenix.yuntulibrary.ui.entity

data class CommentatorEitity(
    val nickname: String,
    val avatar:String
    )
