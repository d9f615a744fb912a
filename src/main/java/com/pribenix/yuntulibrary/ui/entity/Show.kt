/*
 * Two Int counters, current and shared; Serializable so SequelData can serialize them.
 */
package com.pribenix.yuntulibrary.ui.entity

import java.io.Serializable

data class Show(
    val current: Int,
    val shared: Int
):Serializable
