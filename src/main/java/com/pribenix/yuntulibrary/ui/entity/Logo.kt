/*
 * Holds three logo strings, except vertical, which is typed Any and accepts any value.
 */
package com.pribenix.yuntulibrary.ui.entity

data class Logo(
    val horizontal: String,
    val normal: String,
    val vertical: Any
)
