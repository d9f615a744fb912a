/*
 * Below Android M there is no runtime check and the answer is true; from M on,
 * Settings.canDrawOverlays decides.
 */
package com.pribenix.yuntulibrary.ui.weight.floatview.floatwindow;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

/**
 * Whether the app may draw over other apps (needed to show the floating window).
 */
public class PermissionUtil {
    public static boolean hasPermission(Context context) {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.canDrawOverlays(context);
    }
}
