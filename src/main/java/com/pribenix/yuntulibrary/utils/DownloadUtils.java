/*
 * Downloads a URL with one shared OkHttpClient and streams the body into dir/fileName. Success or
 * failure is reported once, on the main thread, through BackgroundTasks. The copying itself runs
 * on OkHttp's callback thread after enqueue.
 */
package com.pribenix.yuntulibrary.utils;

import androidx.annotation.NonNull;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 文件下载：把 url 的内容存为 dir 下的 fileName，结果在主线程回调
 */
public class DownloadUtils {
    private static final DownloadUtils INSTANCE = new DownloadUtils();
    private final OkHttpClient client = new OkHttpClient();

    public static DownloadUtils getInstance() {
        return INSTANCE;
    }

    public void download(String url, String dir, String fileName, OnDownloadListener listener) {
        client.newCall(new Request.Builder().url(url).build()).enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                BackgroundTasks.getInstance().runOnUiThread(listener::onDownloadFailed);
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) {
                boolean saved = false;
                // A non-2xx response counts as failure and writes no file.
                if (response.isSuccessful() && response.body() != null) {
                    File file = new File(dir, fileName);
                    // Creates any missing folders; the result isn't checked, so a failure shows up
                    // as an IOException when the stream opens.
                    file.getParentFile().mkdirs();
                    try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(file)) {
                        byte[] buffer = new byte[8192];
                        for (int n; (n = in.read(buffer)) != -1; ) out.write(buffer, 0, n);
                        saved = true;
                    } catch (IOException e) {
                        // A partly written file is deleted, so a failed copy leaves no file
                        // behind.
                        file.delete();
                    }
                }
                // Closed on every path, including unsuccessful responses whose body was never
                // read.
                response.close();
                BackgroundTasks.getInstance().runOnUiThread(saved ? listener::onDownloadSuccess : listener::onDownloadFailed);
            }
        });
    }

    public interface OnDownloadListener {
        void onDownloadSuccess();

        void onDownloadFailed();
    }
}
