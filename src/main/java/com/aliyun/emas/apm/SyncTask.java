/*
 * Performs one sync under the reporter's lock: uploads the stored timestamps plus the new one,
 * deletes the file on success, and on failure stores the new timestamp for a later attempt.
 */
package com.aliyun.emas.apm;

import java.util.List;

public class SyncTask implements Runnable {
    public final SettingsListener listener;

    public SyncTask(SettingsListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        synchronized (ApmReporter.getLock(listener.reporter)) {
            List events = ApmReporter.readEventsOf(listener.reporter, listener.timestamp);
            if (events.isEmpty()) {
                return;
            }
            boolean uploaded = ApmReporter.uploadOf(listener.reporter, events);
            if (uploaded) {
                ApmReporter.saveEventsOf(listener.reporter, null);
            } else if (listener.timestamp != null && listener.timestamp > 0) {
                // Older timestamps are already on disk, so only the new one is added: stored t1,
                // t2 with new t3 becomes t1, t2, t3.
                ApmReporter.recordTimestampOf(listener.reporter, listener.timestamp);
            }
        }
    }
}
