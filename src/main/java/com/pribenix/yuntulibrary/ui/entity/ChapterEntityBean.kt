/*
 * Read-only chapter record whose audio field is typed Any, accepting any value.
 */
package com.pribenix.yuntulibrary.ui.entity

data class ChapterEntityBean(
    val audio: Any,
    val duration: Int,
    val id: Long,
    val name: String,
    val rank: Int,
    val type: String,
    val volume: Double
)
