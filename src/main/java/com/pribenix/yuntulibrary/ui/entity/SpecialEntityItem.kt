/*
 * Serializable item whose type, isDetails and list are var, so they can be changed after
 * construction.
 */
package com.pribenix.yuntulibrary.ui.entity

import java.io.Serializable

/**
 * isDetails defaults to false; cover, icon, banner, list and summary may be null.
 */
data class SpecialEntityItem(
    var type: Int,
    var isDetails: Boolean = false,
    val cover: String?,
    val icon:String?,
    val banner:String?,
    var list: ArrayList<BookDetailsEntity>?,
    val id: Long,
    val name: String,
    val summary: String?
):Serializable
