/*
 * Carries one recommended item: its title, content, cover, time, integer id and list of tags.
 */
package com.pribenix.yuntulibrary.ui.entity

data class RecommendReadEntity(
    val content: String,
    val cover: String,
    val id: Int,
    val tag: List<String>,
    val time: String,
    val title: String
)
