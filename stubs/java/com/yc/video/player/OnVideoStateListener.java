// Stand-in for yc VideoPlayer's OnVideoStateListener (com.yc.video.player): told of VideoPlayer's
// player (screen mode) and play state changes.
package com.yc.video.player;

public interface OnVideoStateListener {
    void onPlayerStateChanged(int playerState);

    void onPlayStateChanged(int playState);
}
