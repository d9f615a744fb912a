// Stand-in for StarrySky's player control (what StarrySky.with() returns): plays the queue's
// current song through android.media.MediaPlayer (URL or file path) and reports to the listeners.
package com.lzx.starrysky.control;

import android.media.MediaPlayer;
import android.media.PlaybackParams;

import com.lzx.starrysky.provider.SongInfo;

import java.util.ArrayList;
import java.util.List;

public class PlayerControl {
    private static final int IDLE = 0, BUFFERING = 1, PLAYING = 2, PAUSED = 3, STOPPED = 4, COMPLETED = 5, ERROR = 6;
    private final List<SongInfo> queue = new ArrayList<>();
    private final List<OnPlayerEventListener> listeners = new ArrayList<>();
    private int index = -1;
    private MediaPlayer player;
    private boolean prepared;
    private boolean preparing;
    private boolean playWhenReady;
    private int state = IDLE;
    private long pendingSeek = -1;
    private int bufferPercent;
    private float speed = 1f;
    private float appliedSpeed = 1f;

    /** Plays one song: it joins the queue, or resumes if it is the loaded one. */
    public void playMusicByInfo(SongInfo info) {
        int i = indexOf(info.getSongId());
        if (i < 0) {
            queue.add(info);
            i = queue.size() - 1;
        } else {
            queue.set(i, info);
        }
        if (i == index && (prepared || preparing)) playMusic();
        else load(i);
    }

    public void playMusic(List<SongInfo> songs, int position) {
        queue.clear();
        queue.addAll(songs);
        load(position);
    }

    /** Resumes the current song, reloading it after a stop or an error. */
    public void playMusic() {
        if (getNowPlayingSongInfo() == null || state == PLAYING) return;
        if (prepared) {
            start();
        } else if (preparing) {
            playWhenReady = true;
            state = BUFFERING;
        } else {
            load(index);
        }
    }

    public void pauseMusic() {
        if (state == PLAYING) player.pause();
        else if (!preparing) return;
        playWhenReady = false;
        state = PAUSED;
        for (OnPlayerEventListener l : copy()) l.onPlayerPause();
    }

    public void stopMusic() {
        if (player == null || state == STOPPED) return;
        release();
        state = STOPPED;
        for (OnPlayerEventListener l : copy()) l.onPlayerStop();
    }

    public void seekTo(long position) {
        if (prepared) player.seekTo((int) Math.max(0, position));
        else pendingSeek = position;
    }

    public void seekTo(int position) {
        seekTo((long) position);
    }

    /** Playback speed; the callers pass refer = false, an absolute speed. */
    public void onDerailleur(boolean refer, float multiple) {
        // Here refer is ignored and multiple always becomes the new speed, unlike StarrySky, where
        // refer = true multiplies the current speed by multiple.
        speed = multiple;
        if (state == PLAYING) applySpeed();
    }

    public boolean isPlaying() {
        return state == PLAYING;
    }

    public boolean isCurrMusicIsPlayingMusic(String songId) {
        SongInfo now = getNowPlayingSongInfo();
        return now != null && songId != null && songId.equals(now.getSongId()) && isPlaying();
    }

    public SongInfo getNowPlayingSongInfo() {
        return index >= 0 && index < queue.size() ? queue.get(index) : null;
    }

    public long getPlayingPosition() {
        return prepared ? player.getCurrentPosition() : 0;
    }

    public long getDuration() {
        return prepared ? Math.max(0, player.getDuration()) : 0;
    }

    public long getBufferedPosition() {
        return getDuration() * bufferPercent / 100;
    }

    public void addPlayerEventListener(OnPlayerEventListener listener) {
        if (listener != null && !listeners.contains(listener)) listeners.add(listener);
    }

    public void removePlayerEventListener(OnPlayerEventListener listener) {
        listeners.remove(listener);
    }

    private void load(int position) {
        if (position < 0 || position >= queue.size()) return;
        SongInfo old = getNowPlayingSongInfo();
        release();
        index = position;
        SongInfo song = queue.get(index);
        if (song != old) for (OnPlayerEventListener l : copy()) l.onMusicSwitch(song);
        pendingSeek = -1;
        playWhenReady = true;
        String url = song.getSongUrl();
        // a local file is all there at once; a stream reports its buffering
        bufferPercent = url != null && url.startsWith("http") ? 0 : 100;
        player = new MediaPlayer();
        player.setOnPreparedListener(mp -> {
            preparing = false;
            prepared = true;
            if (pendingSeek > 0) mp.seekTo((int) pendingSeek);
            pendingSeek = -1;
            if (playWhenReady) start();
            else state = PAUSED;
        });
        player.setOnCompletionListener(mp -> {
            state = COMPLETED;
            for (OnPlayerEventListener l : copy()) l.onPlayCompletion(song);
        });
        player.setOnErrorListener((mp, what, extra) -> {
            fail(what, "MediaPlayer error " + what + ", " + extra);
            return true;
        });
        player.setOnBufferingUpdateListener((mp, percent) -> bufferPercent = percent);
        player.setOnInfoListener((mp, what, extra) -> {
            if (what == MediaPlayer.MEDIA_INFO_BUFFERING_START) {
                for (OnPlayerEventListener l : copy()) l.onBuffering();
            }
            return false;
        });
        state = BUFFERING;
        preparing = true;
        for (OnPlayerEventListener l : copy()) l.onBuffering();
        try {
            player.setDataSource(url);
            player.prepareAsync();
        } catch (Exception e) {
            fail(-1, String.valueOf(e.getMessage()));
        }
    }

    private void start() {
        player.start();
        applySpeed();
        state = PLAYING;
        for (OnPlayerEventListener l : copy()) l.onPlayerStart();
    }

    private void applySpeed() {
        if (speed == appliedSpeed) return;
        player.setPlaybackParams(new PlaybackParams().setSpeed(speed));
        appliedSpeed = speed;
    }

    private void fail(int code, String message) {
        release();
        state = ERROR;
        for (OnPlayerEventListener l : copy()) l.onError(code, message);
    }

    private void release() {
        if (player != null) player.release();
        player = null;
        prepared = false;
        preparing = false;
        appliedSpeed = 1f;
    }

    private int indexOf(String songId) {
        for (int i = 0; i < queue.size(); i++) {
            if (songId != null && songId.equals(queue.get(i).getSongId())) return i;
        }
        return -1;
    }

    private List<OnPlayerEventListener> copy() {
        return new ArrayList<>(listeners);
    }
}
