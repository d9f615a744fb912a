/*
 * Describes one audio item as a Serializable data class; source, audio and isCollection stay
 * mutable.
 */
package com.pribenix.yuntulibrary.ui.entity

import java.io.Serializable

data class AudioEntity(
    val duration: Long,
    val id: Long,
    val name: String,
    val rank: Int,
    var source: String,
    var audio: String,
    val state: Int,
    var isCollection: Boolean,
    val volume: Int
) : Serializable
