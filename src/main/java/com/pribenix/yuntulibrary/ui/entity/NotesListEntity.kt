/*
 * Serializable page of NoteDetailsEntity items, with the page, pages, size and total counters
 * alongside.
 */
package com.pribenix.yuntulibrary.ui.entity

import java.io.Serializable

data class NotesListEntity(
    val list: ArrayList<NoteDetailsEntity>,
    val page: Int,
    val pages: Int,
    val size: Int,
    val total: Int
): Serializable
