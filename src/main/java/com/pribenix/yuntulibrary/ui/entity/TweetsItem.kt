/*
 * One tweet entry holding its cover, datetime, id, title and content text.
 */
package com.pribenix.yuntulibrary.ui.entity

data class TweetsItem(
        val cover: String,
        val datetime: String,
        val id: Long,
        val title: String,
        val content: String
)
