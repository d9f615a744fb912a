/*
 * Shows short or long centered toasts from any caller. Every call goes through one static Toast:
 * the previous one is cancelled before the new one is made, so a quick run of messages shows only
 * the latest instead of queuing. The int overloads take a string resource id and resolve it
 * through the application context.
 */
package com.pribenix.yuntulibrary.utils;

import android.view.Gravity;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.blankj.utilcode.util.Utils;

public class ToastKit {
    /**
     * Read and written only inside the runnables passed to runOnUiThread.
     */
    private static Toast toast;

    public static void showLong(final String message) {
        toastMessage(message,true);
    }

    public static void showLong(final int message) {
        toastMessage(message,true);
    }
    public static void showShort(final String message) {
        toastMessage(message,false);
    }

    public static void showShort(final int message) {
        toastMessage(message,false);
    }

    private static void toastMessage(final String message, boolean isLong) {
        BackgroundTasks.getInstance().runOnUiThread(() -> {
            if (toast != null) {
                toast.cancel();
                toast = null;
            }
            // The application context is used, so the toast holds no reference to an activity.
            toast = Toast.makeText(Utils.getApp(), message, isLong ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT);
            View tvToastView = toast.getView();
            // getView can return null for text toasts on newer Android versions; centering is then
            // skipped and the default layout shows.
            if (tvToastView != null) {
                TextView tvToastMessage = tvToastView.findViewById(android.R.id.message);
                if (tvToastMessage != null) {
                    tvToastMessage.setGravity(Gravity.CENTER);
                }
            }
            toast.show();
        });
    }

    private static void toastMessage(final int message, boolean isLong) {
        BackgroundTasks.getInstance().runOnUiThread(() -> {
            if (toast != null) {
                toast.cancel();
                toast = null;
            }
            // An unknown resource id makes getString throw inside the runnable rather than in the
            // caller.
            toast = Toast.makeText(Utils.getApp(), Utils.getApp().getString(message), isLong ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT);
            View tvToastView = toast.getView();
            if (tvToastView != null) {
                TextView tvToastMessage = tvToastView.findViewById(android.R.id.message);
                if (tvToastMessage != null) {
                    tvToastMessage.setGravity(Gravity.CENTER);
                }
            }
            toast.show();
        });
    }
}
