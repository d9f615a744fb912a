/*
 * Holds one comment with its author, fixed score and content, and a like count and liked/approve
 * flags that can be changed in place.
 */
package com.pribenix.yuntulibrary.ui.entity

data class CommentEntity(
    //评论
    val commentator: CommentatorEitity,
    val content: String,
    val id: Long,
    var likes: Int,
    val score: Int,

    var liked:Boolean,
    var approve:Boolean
    )
