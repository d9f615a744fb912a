/*
 * Thin wrapper over android.util.Log that tags every error and debug line "FloatWindow".
 */
package com.pribenix.yuntulibrary.ui.weight.floatview.floatwindow;

import android.util.Log;

class LogUtil {
    private static final String TAG = "FloatWindow";
    static void e(String logInfo) {
            Log.e(TAG, logInfo);
    }
    static void d(String logInfo) {
            Log.d(TAG, logInfo);
    }
}
