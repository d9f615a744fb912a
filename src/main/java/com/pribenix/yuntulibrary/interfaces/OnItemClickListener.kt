/*
 * Single-method item click listener, so Kotlin callers may pass a lambda instead.
 */
package com.pribenix.yuntulibrary.interfaces

import android.view.View

fun interface OnItemClickListener {
    /**
     * @param position 正常位置，非bind层级位置
     */
    fun onItemClick(view: View?, viewType: Int, data: Any?, position: Int)
}
