/*
 * Plain data class with a duration, an Int id and a name.
 */
package com.pribenix.yuntulibrary.ui.entity

data class Sequel(
    val duration: Int,
    val id: Int,
    val name: String
)
