/*
 * Groups an item's name, nickname, link, cover, id and enabled and expired flags with its Config
 * and Organization, and types the icon as Any.
 */
package com.pribenix.yuntulibrary.ui.entity

data class DefaultEntity(
    val config: Config,
    val cover: String,
    val enabled: Boolean,
    val expired: Boolean,
    val icon: Any,
    val id: Long,
    val link: String,
    val name: String,
    val nickname: String,
    val organization: Organization
)
