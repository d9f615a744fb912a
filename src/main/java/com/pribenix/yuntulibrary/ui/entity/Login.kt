/*
 * Holds one read-only Boolean flag, necessary, compared by value as a data class.
 */
package com.pribenix.yuntulibrary.ui.entity

data class Login(
    val necessary: Boolean
)
