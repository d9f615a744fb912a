// Stand-in for StarrySky's NotificationConfig: keeps the app's PendingIntents; this plain stand-in
// posts no notification, so nothing sends them.
package com.lzx.starrysky.notification;

import android.app.PendingIntent;

public class NotificationConfig {
    final boolean createSystemNotification;
    final PendingIntent playOrPauseIntent;
    final PendingIntent nextIntent;
    final PendingIntent preIntent;

    NotificationConfig(Builder b) {
        createSystemNotification = b.createSystemNotification;
        playOrPauseIntent = b.playOrPauseIntent;
        nextIntent = b.nextIntent;
        preIntent = b.preIntent;
    }

    public static class Builder {
        private boolean createSystemNotification;
        private PendingIntent playOrPauseIntent;
        private PendingIntent nextIntent;
        private PendingIntent preIntent;

        public Builder setCreateSystemNotification(boolean create) {
            createSystemNotification = create;
            return this;
        }

        public Builder setPlayOrPauseIntent(PendingIntent intent) {
            playOrPauseIntent = intent;
            return this;
        }

        public Builder setNextIntent(PendingIntent intent) {
            nextIntent = intent;
            return this;
        }

        public Builder setPreIntent(PendingIntent intent) {
            preIntent = intent;
            return this;
        }

        public NotificationConfig bulid() {
            return new NotificationConfig(this);
        }
    }
}
