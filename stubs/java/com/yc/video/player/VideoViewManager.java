// Stand-in for yc VideoPlayer's VideoViewManager (com.yc.video.player): holds the global config.
package com.yc.video.player;

import com.yc.video.config.VideoPlayerConfig;

public class VideoViewManager {
    private static VideoPlayerConfig config = VideoPlayerConfig.newBuilder().build();

    public static void setConfig(VideoPlayerConfig playerConfig) {
        config = playerConfig;
    }

    public static VideoPlayerConfig getConfig() {
        return config;
    }
}
