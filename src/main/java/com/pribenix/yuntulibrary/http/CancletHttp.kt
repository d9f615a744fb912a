/*
 * Holds a cancellation entry point that takes a possibly null FragmentActivity.
 */
package com.pribenix.yuntulibrary.http

import androidx.fragment.app.FragmentActivity

class CancletHttp {
    fun cancletHttp(activity: FragmentActivity?) {
    }

    companion object
}
