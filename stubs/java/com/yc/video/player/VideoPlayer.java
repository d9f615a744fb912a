// Stand-in for yc VideoPlayer's VideoPlayer view (com.yc.video.player). A video renderer needs a
// decoder and a surface, so this plain view only shows its controller (the thumbnail) and keeps
// the URL it is given: start(), pause(), resume() and release() (and a tap, as a play/pause
// button) move its play state (0 idle, 1 preparing, 3 playing, 4 paused; it never reaches 5,
// completed, as nothing plays) and tell the listeners, and the configured BuriedPointEvent hears
// of each start and release.
package com.yc.video.player;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.FrameLayout;

import com.yc.video.config.VideoPlayerConfig;
import com.yc.video.ui.view.BasisVideoController;

import java.util.ArrayList;
import java.util.List;

public class VideoPlayer extends FrameLayout {
    private static final int STATE_IDLE = 0;
    private static final int STATE_PREPARING = 1;
    private static final int STATE_PLAYING = 3;
    private static final int STATE_PAUSED = 4;

    private final List<OnVideoStateListener> listeners = new ArrayList<>();
    private String url;
    private int playState = STATE_IDLE;

    public VideoPlayer(Context context) {
        this(context, null);
    }

    public VideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(v -> {
            if (playState == STATE_PLAYING) pause();
            else if (playState == STATE_PAUSED) resume();
            else start();
        });
    }

    public void setController(BasisVideoController controller) {
        removeAllViews();
        if (controller != null) addView(controller);
    }

    /**
     * The scale type is ignored, as there is no render view to scale; the library's player passes
     * it on to its render view.
     */
    public void setScreenScaleType(int type) {
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void start() {
        if (url == null || playState == STATE_PLAYING) return;
        // The state goes from preparing straight to playing in this one call, so listeners hear 1
        // and then 3 at once; the library's player passes through state 2, prepared, once its
        // decoder is ready.
        setPlayState(STATE_PREPARING);
        setPlayState(STATE_PLAYING);
        VideoPlayerConfig config = VideoViewManager.getConfig();
        if (config.buriedPointEvent != null) config.buriedPointEvent.playerIn(url);
    }

    public void pause() {
        if (playState == STATE_PLAYING) setPlayState(STATE_PAUSED);
    }

    public void resume() {
        if (playState == STATE_PAUSED) setPlayState(STATE_PLAYING);
    }

    public void release() {
        if (playState == STATE_IDLE) return;
        setPlayState(STATE_IDLE);
        VideoPlayerConfig config = VideoViewManager.getConfig();
        if (config.buriedPointEvent != null) config.buriedPointEvent.playerDestroy(url);
    }

    // There is no full-screen mode to leave, so back is never consumed here.
    public boolean onBackPressed() {
        return false;
    }

    public void addOnStateChangeListener(OnVideoStateListener listener) {
        listeners.add(listener);
    }

    public void setOnStateChangeListener(OnVideoStateListener listener) {
        listeners.clear();
        listeners.add(listener);
    }

    public void removeOnStateChangeListener(OnVideoStateListener listener) {
        listeners.remove(listener);
    }

    private void setPlayState(int state) {
        playState = state;
        if (VideoViewManager.getConfig().logEnabled) Log.d("VideoPlayer", "play state " + state + " " + url);
        for (OnVideoStateListener listener : new ArrayList<>(listeners)) listener.onPlayStateChanged(state);
    }
}
