// Stand-in for appupdate 3.x's OnDownloadListener (com.azhon.appupdate.listener): told on the main
// thread of a download's start, progress in bytes, finished file and error.
package com.azhon.appupdate.listener;

import java.io.File;

public interface OnDownloadListener {
    void start();

    void downloading(int max, int progress);

    void done(File apk);

    void cancel();

    void error(Exception e);
}
