/*
 * Treats a device as rooted when an su binary exists at any path in a fixed list; the first
 * existing path ends the search.
 */
package com.pribenix.yuntulibrary.utils;

import java.io.File;

/**
 * 系统控制相关
 */
public class SystemCtrlUtil {
    private static final String[] SU_PATHS = {"/system/bin/su", "/system/xbin/su", "/sbin/su", "/system/sbin/su", "/vendor/bin/su"};

    /**
     * 设备是否已 root（存在 su 程序）
     */
    public static boolean sysHasRootPerssion() {
        for (String path : SU_PATHS) {
            if (new File(path).exists()) return true;
        }
        return false;
    }
}
