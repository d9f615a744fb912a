/*
 * Builds app-specific directory paths under primary external storage and finds the mount path of a
 * removable storage volume. The three companion paths are computed once, when the companion is
 * first initialised, from the external storage directory and the app package name. initSDCard then
 * creates the db and resource directories from them. getAppRootOfSdCardRemovable reaches
 * StorageManager and StorageVolume methods through reflection and reports any failure as null.
 */
package com.pribenix.yuntulibrary.utils

import android.content.Context
import android.os.Environment
import android.os.storage.StorageManager

import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.Utils

import java.lang.reflect.Method

class SDCardUtils {
    /**
     * 初始化SD卡缓存路径
     */
    fun initSDCard() {
        // Only the db and resource directories are created here; this class never creates
        // SDCARD_CACHE.
        if (!FileUtils.isDir(SDCARD_DB)) {
            FileUtils.createOrExistsDir(SDCARD_DB)
        }
        if (!FileUtils.isDir(SDCARD_RES)) {
            FileUtils.createOrExistsDir(SDCARD_RES)
        }
    }

    fun getAppRootOfSdCardRemovable(): String? {
        // If primary external storage is not mounted, no volume is looked up and null is returned.
        if (Environment.getExternalStorageState() != Environment.MEDIA_MOUNTED) {
            return null
        }

        val storageManagerService =
            Utils.getApp().getSystemService(Context.STORAGE_SERVICE) as StorageManager

        try {
            val storageVolumeClazz =
                Class.forName("android.os.storage.StorageVolume")
            val getVolumeList: Method = storageManagerService.javaClass.getMethod("getVolumeList")
            val getPath: Method = storageVolumeClazz.getMethod("getPath")
            val isRemovable: Method = storageVolumeClazz.getMethod("isRemovable")

            val result = getVolumeList.invoke(storageManagerService)

            val len: Int = java.lang.reflect.Array.getLength(result)
            if (len > 0) {
                var i = 0
                while (i < len) {
                    val storageVolumeElement = java.lang.reflect.Array.get(result, i)
                    val path = getPath.invoke(storageVolumeElement) as String
                    val removable = isRemovable.invoke(storageVolumeElement) as Boolean
                    // Volumes are checked in list order and the first removable one wins; for
                    // example, an internal volume followed by a removable card returns the card's
                    // path.
                    if (removable) {
                        return path
                    }
                    i++
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return null
    }


    companion object {
        var SDCARD_CACHE =
            Environment.getExternalStorageDirectory().toString() + "/Android/data/" + AppUtils.getAppPackageName() + "/cache/"
        var SDCARD_DB =
            Environment.getExternalStorageDirectory().toString() + "/Android/data/" + AppUtils.getAppPackageName() + "/db/"
        var SDCARD_RES =
            Environment.getExternalStorageDirectory().toString() + "/Android/data/" + AppUtils.getAppPackageName() + "/.resource/"
    }
}
