/*
 * Handles the ACTION_NEXT and ACTION_PRE broadcasts by calling nextAction or preAction on a new
 * BookPlayerActivity object. The broadcast is ignored when the activity on top of the stack is a
 * BookPlayerActivity or a HeardActivity.
 */
package com.pribenix.yuntulibrary.broadcast

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import com.blankj.utilcode.util.ActivityUtils
import com.pribenix.yuntulibrary.ui.activity.BookPlayerActivity
import com.pribenix.yuntulibrary.ui.activity.HeardActivity

/**
 * describe ： 接受歌曲播放广播
 */
class SongBroadcastReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {
        val topActivity = ActivityUtils.getTopActivity()
        val action = intent!!.action
        // A null or empty action ends handling here. Any action other than the two names also does
        // nothing, since both checks fall through.
        if (TextUtils.isEmpty(action)) {
            return
        }
        if (action == "ACTION_NEXT") {
            if (topActivity != null && (topActivity is BookPlayerActivity)) {
                return
            }
            if (topActivity is HeardActivity) {
                return
            }
            BookPlayerActivity().nextAction()
        }
        if (action == "ACTION_PRE") {
            if (topActivity != null && topActivity is BookPlayerActivity) {
                return
            }

            if (topActivity is HeardActivity) {
                return
            }
            BookPlayerActivity().preAction()
        }
    }

}
