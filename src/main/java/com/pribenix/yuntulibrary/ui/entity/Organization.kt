/*
 * Immutable organization record with names, a Logo, an id and a grayscale flag. It does not
 * implement Serializable.
 */
package com.pribenix.yuntulibrary.ui.entity

data class Organization(
    val ancient: String,
    val grayscale: Boolean,
    val id: Long,
    val logo: Logo,
    val name: String,
    val title: String
)
