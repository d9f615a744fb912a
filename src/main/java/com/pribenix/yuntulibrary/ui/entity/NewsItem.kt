package com.pribenix.yuntulibrary.ui.entity

import java.io.Serializable

/**
 * isPlay is var and counted in equals and hashCode, so flipping it changes how an item compares.
 */
data class NewsItem(
    val category: String,
    val content: Any,
    val cover: Any,
    val id: Long,
    val mobile: Any,
    val source: Any,
    val time: Any,
    val title: String,
    var isPlay: Boolean,
    val audio: String,
    val web: Any
) : Serializable {

    // The given media address is kept in the audio field
    constructor(video: String, title: String, id: Long) : this("", "", "", id, "", "", "", title, false, video, "")
}
