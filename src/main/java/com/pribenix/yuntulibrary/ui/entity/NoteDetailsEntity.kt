/*
 * Immutable, Serializable record of one note: its text, time value, id, resource and sequel.
 */
package com.pribenix.yuntulibrary.ui.entity

import java.io.Serializable

data class NoteDetailsEntity(
    val content: String,
    val datetime: Long,
    val id: Long,
    val resource: ResourceData,
    val sequel: SequelData
): Serializable
