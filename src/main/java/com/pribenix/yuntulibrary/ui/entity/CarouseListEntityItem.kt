/*
 * Immutable item record; Serializable so Java object serialization can write and restore it whole.
 */
package com.pribenix.yuntulibrary.ui.entity

import java.io.Serializable

data class CarouseListEntityItem(
    val id: Long,
    val cover: String,
    val content: String,
    val title: String,
    val type: String,
    val customized: Boolean
) : Serializable
