// Stand-in for kongzue DebugSDK (com.kongzue.debugsdk): initSDK catches uncaught exceptions,
// reports each to the bug-report listener, then hands it on to the previous handler.
package com.kongzue.debugsdk;

import android.content.Context;

public class DebugSDK {
    public interface OnBugReportListener {
        void onReport(Thread thread, Throwable error);
    }

    private OnBugReportListener listener;

    public static DebugSDK initSDK(Context context) {
        DebugSDK sdk = new DebugSDK();
        Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, error) -> {
            if (sdk.listener != null) sdk.listener.onReport(thread, error);
            if (previous != null) previous.uncaughtException(thread, error);
        });
        return sdk;
    }

    public DebugSDK setOnBugReportListener(OnBugReportListener listener) {
        this.listener = listener;
        return this;
    }
}
