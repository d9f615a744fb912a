// Stand-in for appupdate 3.x's DownloadManager (com.azhon.appupdate.manager): download() fetches
// apkUrl with HttpURLConnection on a background thread into the app's external cache folder (or
// its cache folder) as apkName, and tells the configuration's OnDownloadListener of the start,
// progress, the finished file and any error on the main thread. No notification is shown, so the
// small icon and the newer-version toast option are taken and not kept.
package com.azhon.appupdate.manager;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.azhon.appupdate.config.UpdateConfiguration;
import com.azhon.appupdate.listener.OnDownloadListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class DownloadManager {
    private static DownloadManager instance;

    private final Context context;
    private final Handler main = new Handler(Looper.getMainLooper());
    private String apkName;
    private String apkUrl;
    private UpdateConfiguration configuration = new UpdateConfiguration();

    private DownloadManager(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized DownloadManager getInstance(Context context) {
        if (instance == null) instance = new DownloadManager(context);
        return instance;
    }

    public DownloadManager setApkName(String apkName) {
        this.apkName = apkName;
        return this;
    }

    public DownloadManager setApkUrl(String apkUrl) {
        this.apkUrl = apkUrl;
        return this;
    }

    public DownloadManager setSmallIcon(int smallIcon) {
        return this;
    }

    public DownloadManager setShowNewerToast(boolean showNewerToast) {
        return this;
    }

    public DownloadManager setConfiguration(UpdateConfiguration configuration) {
        this.configuration = configuration;
        return this;
    }

    /**
     * appupdate checks its settings before it downloads: an empty apkUrl or apkName, a name not
     * ending in .apk, or no small icon makes it log an error and download nothing. This stub
     * checks none of these; it posts start, tries the URL as given, and a failed request reaches
     * listener.error.
     */
    public void download() {
        OnDownloadListener listener = configuration.getOnDownloadListener();
        boolean log = configuration.isEnableLog();
        File dir = context.getExternalCacheDir() != null ? context.getExternalCacheDir() : context.getCacheDir();
        File apk = new File(dir, apkName);
        String url = apkUrl;
        if (listener != null) main.post(listener::start);
        new Thread(() -> {
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                try {
                    if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                        throw new IOException("HTTP " + connection.getResponseCode() + " for " + url);
                    }
                    int max = connection.getContentLength();
                    int progress = 0;
                    byte[] buffer = new byte[8192];
                    try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(apk)) {
                        for (int n; (n = in.read(buffer)) != -1; ) {
                            out.write(buffer, 0, n);
                            progress += n;
                            int done = progress;
                            if (listener != null) main.post(() -> listener.downloading(max, done));
                        }
                    }
                } finally {
                    connection.disconnect();
                }
                if (log) Log.d("DownloadManager", "downloaded " + url + " to " + apk);
                if (listener != null) main.post(() -> listener.done(apk));
            } catch (Exception e) {
                if (log) Log.e("DownloadManager", "download failed: " + url, e);
                if (listener != null) main.post(() -> listener.error(e));
            }
        }).start();
    }
}
