// Stand-in for yc VideoPlayer's playback event hook (set through VideoPlayerConfig): VideoPlayer
// tells it when a video starts and when it is released.
package com.yc.video.config;

public interface BuriedPointEvent {
    void playerIn(String url);

    void playerDestroy(String url);
}
