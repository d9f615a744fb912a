/*
 * Its data-class equals compares all four fields, which SignList lookups and removals rely on.
 */
package com.pribenix.yuntulibrary.ui.entity

data class SignStateEntity(
    val date: Long,
    val days: Int,
    val day: Int,
    val signed: Boolean
)
