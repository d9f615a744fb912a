/*
 * Runs a task on the main thread: straight away if the caller is already on it, otherwise by
 * posting it to a main-looper Handler, where it runs later in queue order.
 */
package com.pribenix.yuntulibrary.utils;

import android.os.Handler;
import android.os.Looper;

/**
 * 切换到主线程执行
 */
public class BackgroundTasks {
    private static final BackgroundTasks INSTANCE = new BackgroundTasks();
    private final Handler handler = new Handler(Looper.getMainLooper());

    public static BackgroundTasks getInstance() {
        return INSTANCE;
    }

    public void runOnUiThread(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            handler.post(runnable);
        }
    }
}
