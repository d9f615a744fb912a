/*
 * Holds one book's detail fields as a Serializable object graph. Its nested statistics, tag,
 * author and extension types are also Serializable, so a whole instance can be serialized along
 * with its nested objects.
 */
package com.pribenix.yuntulibrary.ui.entity

import java.io.Serializable

/**
 * Every constructor property takes part in the generated equals and hashCode, so changing flags
 * like isSelected changes equality.
 */
data class BookDetailsEntity(
    var anchors: List<AuthorEntity>?,
    var authors: List<AuthorEntity>?,
    var cover: String,
    var id: Long,
    var badge: String,
    var name: String,
    var title: String,
    var summary: String,
    var type: String,
    var statistics: StatisticsData,
    var thematicId: Int,
    var olderId: Int,
    var resourceId: Long,
    var time: Long,
    var datetime: Long,
    var notes: Int,
    var isSelected: Boolean,
    var isShowView: Boolean,
    var expand: Map<String, Any>,
    var  almightyId: Long,
    var  collectId: Long,
    var historyId: Long,
    var tags: List<Tags>,
    var classType: Int,
    var collected: Boolean,
    val classes: ArrayList<Tags>,
    val extend: ExtendEntity
): Serializable {
    /**
     * Fills every field with an empty or zero default, using empty lists rather than null for
     * anchors and authors.
     */
    constructor() : this(
        ArrayList(),
        ArrayList(),
        cover = "",
        id = 0,
        badge = "",
        name = "",
        title = "",
        summary = "",
        type = "",
        StatisticsData(0, 0, 0, 0),
        0,
        0,
        0,
        0,
        0,
        0,
        false,
        false,
        LinkedHashMap(),
        0,
        0,
        0,
        ArrayList(),
        0,
        false,
        ArrayList<Tags>(),
        ExtendEntity(ArrayList())
    )
    /**
     * This is not a data class, so two instances with equal counts are still unequal.
     */
    class StatisticsData(
        var plays: Long,
        var sequels: Int,
        var collects: Long,
        var comments: Long
    ): Serializable

    class Tags(
        val id: Long,
        val name: String
    ): Serializable

    /**
     * dynasty points to another AuthorEntity, forming a chain that ends at null.
     */
    data class AuthorEntity(
        val id: Long,
        val name: String,
        val dynasty: AuthorEntity?
    ): Serializable

    data class ExtendEntity(
        val locations: ArrayList<String>
    ): Serializable
}
