/*
 * Static wrappers that pass a Context to ScreenAdapterTools.init and a View to the loadView of
 * ScreenAdapterTools.getInstance().
 */
package com.pribenix.yuntulibrary.utils

import android.content.Context
import android.view.View

import com.yatoooon.screenadaptation.ScreenAdapterTools

class ScreenAdapterHelper {

    companion object {
        fun init(context: Context) {
            ScreenAdapterTools.init(context)
        }

        fun loadView(view: View) {
            ScreenAdapterTools.getInstance().loadView(view)
        }
    }
}
