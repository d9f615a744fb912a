/*
 * Describes one resource by its Long id and play count, its text fields, a type string and an
 * enabled flag, with a nullable list of authors.
 */
package com.pribenix.yuntulibrary.ui.entity

data class Resource(
    val authors: List<Author>?,
    val badge: String,
    val cover: String,
    val id: Long,
    val name: String,
    val plays: Long,
    val summary: String,
    val type: String,
    val enabled: Boolean
)
