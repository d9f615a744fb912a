/*
 * Serializable model of a resource with its authors, cover, badge and counters.
 */
package com.pribenix.yuntulibrary.ui.entity

import java.io.Serializable

data class ResourceData(
    val authors: List<AuthorData>,
    val badge: String,
    val cover: String,
    val id: Long,
    val name: String,
    val notes: Int,
    val type: String
):Serializable
