/*
 * Determines the current process name and whether it is the app's main process, caching both names
 * in static fields so each lookup succeeds at most once. initProcessName tries
 * Application.getProcessName on API 28 and later, then falls back to calling
 * ActivityThread.currentProcessName by reflection. isMainProcess compares that name with the
 * package's default process name from PackageManager.
 */
package com.aliyun.emas.apm.util;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.text.TextUtils;

import java.lang.reflect.Method;

public class ProcessUtils {

    public static String packageProcessName;

    public static String currentProcessName;

    public static void initProcessName(Application app) {
        // Returns early once a name is cached, so each fallback runs only while the name is still
        // empty.
        if (!TextUtils.isEmpty(currentProcessName)) {
            // already init
            return;
        }
        initProcessNameFromApi28();
        if (!TextUtils.isEmpty(currentProcessName)) {
            // already init
            return;
        }
        initProcessNameByReflection();
    }


    public static void initProcessNameFromApi28() {
        if (!TextUtils.isEmpty(currentProcessName)) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            currentProcessName = Application.getProcessName();
        }
    }

    /**
     * Returns false whenever either name could not be resolved, because lookup failures are
     * swallowed and an empty package process name short-circuits the comparison.
     */
    public static boolean isMainProcess(Application application) {
        try {
            initProcessName(application);
            if (TextUtils.isEmpty(packageProcessName)) {
                PackageInfo packageInfo =
                        application
                                .getPackageManager()
                                .getPackageInfo(application.getBaseContext().getPackageName(), 0);
                packageProcessName = packageInfo.applicationInfo.processName;
            }
        } catch (Throwable t) {

        }
        return !TextUtils.isEmpty(packageProcessName) && packageProcessName.equals(currentProcessName);
    }

    public static void initProcessNameByReflection() {
        if (!TextUtils.isEmpty(currentProcessName)) {
            return;
        }
        try {
            @SuppressLint("PrivateApi")
            Class<?> activityThread = Class.forName("android.app.ActivityThread", false,
                    Application.class.getClassLoader());
            Method method = activityThread.getDeclaredMethod("currentProcessName",
                    (Class<?>[]) new Class[0]);
            method.setAccessible(true);
            // The method is static, so it is invoked with a null receiver. A non-String result
            // leaves the name unset for the next attempt.
            Object invoke = method.invoke(null);
            if (invoke instanceof String) {
                currentProcessName = (String) invoke;
            }
        } catch (Throwable ex) {

        }
    }
}
