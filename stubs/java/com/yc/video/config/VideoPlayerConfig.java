// Stand-in for yc VideoPlayer's VideoPlayerConfig (com.yc.video.config) and its builder: the
// playback event hook and the log switch. The context and kernel factory are taken and not kept:
// the stand-in VideoPlayer has no decoder.
package com.yc.video.config;

import android.content.Context;

import com.yc.kernel.factory.PlayerFactory;

public class VideoPlayerConfig {
    public final BuriedPointEvent buriedPointEvent;
    public final boolean logEnabled;

    private VideoPlayerConfig(Builder builder) {
        buriedPointEvent = builder.buriedPointEvent;
        logEnabled = builder.logEnabled;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static class Builder {
        private BuriedPointEvent buriedPointEvent;
        private boolean logEnabled;

        public Builder setContext(Context context) {
            return this;
        }

        public Builder setBuriedPointEvent(BuriedPointEvent event) {
            buriedPointEvent = event;
            return this;
        }

        public Builder setLogEnabled(boolean enabled) {
            logEnabled = enabled;
            return this;
        }

        public Builder setPlayerFactory(PlayerFactory factory) {
            return this;
        }

        public VideoPlayerConfig build() {
            return new VideoPlayerConfig(this);
        }
    }
}
