/*
 * Channel with fixed id and name; mutable isSelected also feeds equals and hashCode, so toggling
 * it changes both.
 */
package com.pribenix.yuntulibrary.ui.entity

import java.io.Serializable

data class NewsChannelsBEntity(
    val id: Int,
    val name: String,
    var isSelected: Boolean
) : Serializable
