/*
 * Describes one history row whose name and state can change after it is built.
 */
package com.pribenix.yuntulibrary.ui.entity

data class History(
    val id: Long,
    val rank: Int,
    var name: String,
    val volume: String,
    val duration: String,
    var state: Int
)
