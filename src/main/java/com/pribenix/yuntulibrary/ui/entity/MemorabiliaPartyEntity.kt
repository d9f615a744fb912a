/*
 * A plain class, not a data class, so equality is by identity and there is no copy(); cover is
 * typed Any.
 */
package com.pribenix.yuntulibrary.ui.entity

class MemorabiliaPartyEntity(
    val cover: Any,
    val begin: String,
    val end: String,
    val title: String,
    val time: String,
    val description: String)
