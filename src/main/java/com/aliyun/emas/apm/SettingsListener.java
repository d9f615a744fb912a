/*
 * Waits for settings to load, then starts a new thread running SyncTask with the reporter and
 * visit timestamp it was built with, keeping file and network work off the callback thread.
 */
package com.aliyun.emas.apm;

import com.aliyun.emas.apm.settings.Settings;
import com.google.android.gms.tasks.OnSuccessListener;

public class SettingsListener implements OnSuccessListener {
    public final ApmReporter reporter;
    public final Long timestamp;

    public SettingsListener(ApmReporter reporter, Long timestamp) {
        this.reporter = reporter;
        this.timestamp = timestamp;
    }

    @Override
    public void onSuccess(Object o) {
        onSettingsReady((Settings) o);
    }

    public void onSettingsReady(Settings settings) {
        SyncTask run = new SyncTask(this);
        new Thread(run).start();
    }
}
