/*
 * A single shared instance that reports the overlay permission through PermissionUtil and opens
 * the system screen where the user can grant it for this package.
 */
package com.pribenix.yuntulibrary.ui.weight.floatview.permission;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import com.pribenix.yuntulibrary.ui.weight.floatview.floatwindow.PermissionUtil;

/**
 * Checks and asks for the overlay permission of the floating window.
 */
public class FloatWindowManager {
    private static final FloatWindowManager INSTANCE = new FloatWindowManager();

    public static FloatWindowManager getInstance() {
        return INSTANCE;
    }

    public boolean checkPermission(Context context) {
        return PermissionUtil.hasPermission(context);
    }

    /**
     * Opens the system page where the user grants the overlay permission to this app.
     */
    public void applyPermission(Context context) {
        if (context == null) return;
        Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                Uri.parse("package:" + context.getPackageName()));
        // Starting an activity from a context that is not an Activity needs
        // FLAG_ACTIVITY_NEW_TASK, or startActivity throws.
        if (!(context instanceof android.app.Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Nothing comes back from the settings screen; only a later checkPermission shows whether
        // the user granted it.
        context.startActivity(intent);
    }
}
