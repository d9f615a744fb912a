/*
 * Serializable record whose nested Show must also be Serializable to serialize it.
 */
package com.pribenix.yuntulibrary.ui.entity

import java.io.Serializable

data class SequelData(
    val download: Boolean,
    val show: Show,
    val id: Long,
    val name: String,
    val vip: Boolean,
    val whitelist: Boolean
):Serializable
