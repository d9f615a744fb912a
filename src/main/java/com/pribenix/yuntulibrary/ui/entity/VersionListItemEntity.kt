/*
 * Data record for one version entry; mutable isSelected still counts in equality.
 */
package com.pribenix.yuntulibrary.ui.entity

data class VersionListItemEntity(
    val enabled: Boolean,
    val expired: Boolean,
    val icon: Any,
    var isSelected: Boolean,
    val id: Long,
    val name: String
)
