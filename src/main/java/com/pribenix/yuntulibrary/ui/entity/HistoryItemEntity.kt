/*
 * Links one history entry's timestamp to its Resource and Sequel, with selection and view flags
 * kept mutable.
 */
package com.pribenix.yuntulibrary.ui.entity

data class HistoryItemEntity(
    val datetime: Long,
    val id: Long,
    val resource: Resource,
    val sequel: Sequel,
    var isSelected: Boolean,
    var isShowView: Boolean
)
