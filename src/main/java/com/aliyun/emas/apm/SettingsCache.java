/*
 * Keeps the settings JSON in one fixed file under the app's files directory. readCachedSettings
 * returns null when the file is missing, empty or cannot be parsed. cacheSettings overwrites the
 * whole file. Both log failures instead of throwing.
 */
package com.aliyun.emas.apm;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.aliyun.emas.apm.util.CommonUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.io.Writer;

import org.json.JSONObject;

/**
 * 本地配置缓存类
 */
public class SettingsCache {
    /** 本地配置文件 */
    public final File settingsFile;

    public SettingsCache(Context context) {
        this.settingsFile = new File(context.getFilesDir(),"com.emas.apm.settings.json");
    }

    public final File getSettingsFile() {
        return settingsFile;
    }

    /** 读取本地缓存，如果失败则返回null */
    public JSONObject readCachedSettings() {
        JSONObject json = null;
        FileInputStream fis = null;
        try {
            final File settingsFile = getSettingsFile();
            if (!settingsFile.exists()) {
                Log.v("Apm", "Settings file does not exist.");
                return null; // no cached settings
            }
            fis = new FileInputStream(settingsFile);
            final String settingsStr = CommonUtils.streamToString(fis);
            // An empty file yields null, not an empty JSONObject.
            if (!TextUtils.isEmpty(settingsStr)) {
                json = new JSONObject(settingsStr);
            }
        } catch (Exception e){
            // Read and parse errors are logged, and the method returns null.
            Log.w("Apm", "Failed to fetch cached settings", e);
        } finally {
            CommonUtils.closeSafely(fis);
        }
        return json;
    }

    /** 更新本地配置 */
    public void cacheSettings(JSONObject settingsJson) {
        // A null argument leaves any existing file untouched.
        if (settingsJson != null) {
            Writer fw = null;
            try {
                // FileWriter truncates the file, so the new JSON replaces the old contents
                // completely.
                fw = new FileWriter(getSettingsFile());
                fw.write(settingsJson.toString());
                fw.flush();
            } catch (Exception e) {
                Log.w("Apm", "Failed to cache settings", e);
            } finally {
                CommonUtils.closeSafely(fw);
            }
        }
    }
}
