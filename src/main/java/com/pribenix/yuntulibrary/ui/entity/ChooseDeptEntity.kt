/*
 * One selectable entry: an id, an untyped logo, a mutable name and a checked flag.
 */
package com.pribenix.yuntulibrary.ui.entity

data class ChooseDeptEntity(
    val id: Long,
    val logo: Any,
    var name: String,
    var isCheck: Boolean
)
