/*
 * Pairs a Page and a History with a type, the only mutable field.
 */
package com.pribenix.yuntulibrary.ui.entity

data class ChapterEntity(
    val page: com.pribenix.yuntulibrary.ui.entity.Page,
    var type: String,
    val history: com.pribenix.yuntulibrary.ui.entity.History
)
