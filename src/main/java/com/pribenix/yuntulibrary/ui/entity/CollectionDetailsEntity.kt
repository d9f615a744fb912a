/*
 * Describes one collection and reuses BookDetailsEntity's Tags and StatisticsData types for its
 * classes, tags and statistics; only summary can be changed after construction.
 */
package com.pribenix.yuntulibrary.ui.entity

import java.io.Serializable
import java.util.ArrayList

data class CollectionDetailsEntity(
    val anchors: String,
    val authors: String,
    val classes: ArrayList<BookDetailsEntity.Tags>,
    val cover: String,
    val badge: String,
    val id: Long,
    val name: String,
    val statistics: BookDetailsEntity.StatisticsData,
    var summary: String,
    val tags: ArrayList<BookDetailsEntity.Tags>,
    val type: String,
    val collected: Boolean,
    val datetime: String
):Serializable
