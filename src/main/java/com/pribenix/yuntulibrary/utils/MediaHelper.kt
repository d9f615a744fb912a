/*
 * Wraps one shared MediaPlayer for news audio, with a sleep timer and 15-second skip controls.
 * initMediaPlayer must run first, since most methods call through a nullable player and do nothing
 * while it is null; releaseMediaPlayer returns it to that state. A typical sequence is
 * initMediaPlayer, addPlayerListener, setDataSource or setLocalDataSource, then start. The chosen
 * speed is kept in playSpeed and re-applied on every start. The current NewsItem, the timer's
 * Handler and Runnable, and the last skip time are object-level state shared by every caller.
 */
package com.pribenix.yuntulibrary.utils

import android.content.Context
import android.media.MediaPlayer
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.view.View
import android.widget.SeekBar
import com.lzx.starrysky.StarrySky
import com.yc.video.player.VideoPlayer
import com.pribenix.yuntulibrary.interfaces.MediaPlayCallback
import com.pribenix.yuntulibrary.ui.entity.NewsItem
import java.io.IOException

object MediaHelper {
    /**
     * The single player instance; null before initMediaPlayer and after releaseMediaPlayer.
     */
    private var audioPlayer: MediaPlayer? = null
    private var handler: Handler? = null
    private var runnable: Runnable? = null
    /**
     * Item last passed to a data-source method; the skip methods act only while it is set.
     */
    private var newsItem: NewsItem? = null
    /**
     * Time of the last accepted skip, shared by chapterBackOff and chapterForward, so a tap on
     * either blocks both for TIME_INTERVAL_CHAPTER milliseconds.
     */
    private var mLastClickTime: Long = 0
    private val TIME_INTERVAL_CHAPTER: Long = 1000
    /**
     * Last requested speed, kept even when it cannot be applied, so start() can apply it later.
     */
    private var playSpeed: Float = 1F

    /**
     * 实例化音频播放器
     */
    fun initMediaPlayer() {
        // Creates a player only once; repeated calls keep the existing one and its listeners.
        if (audioPlayer == null) {
            audioPlayer = MediaPlayer()
            audioPlayer!!.isLooping = false
        }
    }

    /**
     * 判断音频播放器是否正在播放
     */
    fun isPlaying(): Boolean? {
        return audioPlayer?.isPlaying
    }

    /**
     *  设置音频播放设置循环关闭
     */
    fun isLooping() {
        audioPlayer?.isLooping = false
    }

    /**
     *  设置音频可播放
     */
    fun start() {
        // Re-applies the stored speed before starting, so a speed chosen while stopped takes
        // effect now.
        setPlaySpeed(playSpeed)
        audioPlayer?.start()
    }

    /**
     * 开始播放音频，并暂停视频播放器
     */
    fun start(view: View) {
        setPlaySpeed(playSpeed)
        audioPlayer?.start()

        if (view is VideoPlayer) {
            view.pause()
        }
    }

    /**
     *  音频播放器停止
     */
    fun stop() {
        audioPlayer?.stop()
    }

    /**
     * 音频播放暂停
     */
    fun pause() {
        audioPlayer?.pause()
    }


    /**
     *  音频播放器重置
     */
    fun reset() {
        audioPlayer?.reset()
    }

    fun seekTo(msec: Int) {
        audioPlayer?.seekTo(msec)
    }

    /**
     * 获取当前播放时长
     */
    fun currentPosition(): Int {
        return audioPlayer?.currentPosition ?: 0
    }

    /**
     * 加载Url网络播放地址
     */
    @Throws(IOException::class)
    fun setDataSource(context: Context, news: NewsItem) {
        newsItem = news
        // Resetting first puts the player back into the idle state that setDataSource requires;
        // prepare() then blocks until the source is ready and may throw IOException to the caller.
        reset()
        audioPlayer?.setDataSource(
            context,
            Uri.parse(newsItem!!.audio)
        )
        audioPlayer?.prepare()
    }

    /**
     * 加载本地音频播放地址
     */
    @Throws(IOException::class)
    fun setLocalDataSource(news: NewsItem) {
        newsItem = news
        reset()
        // Here the audio field is treated as a path under SDCardUtils.SDCARD_RES, whereas
        // setDataSource parses it as a URI.
        audioPlayer?.setDataSource(SDCardUtils.SDCARD_RES + newsItem!!.audio)
        audioPlayer?.prepare()
    }

    /**
     * 获取当前播放的音频信息
     */
    fun getPlayInfo(): NewsItem? {
        return newsItem
    }

    /**
     * 设置音频播放音量
     */
    fun setVolume(leftVolume: Float, rightVolume: Float) {
        audioPlayer?.setVolume(leftVolume, rightVolume)
    }

    /**
     * 获取音频时长
     */
    fun duration(): Int {
        return audioPlayer?.duration ?: 0
    }

    /**
     * 释放音频播放器
     */
    fun releaseMediaPlayer() {
        if (audioPlayer != null) {
            //回收音频播放器
            audioPlayer?.release()
            // After release the reference is cleared, so later calls become no-ops until
            // initMediaPlayer runs again.
            audioPlayer = null
        }
    }

    /**
     * 设置定时停止播放
     */
    fun setTiming(time: Int) {
        // Cancels any pending timer first, so only the latest request can fire.
        if (handler != null && runnable != null) {
            handler!!.removeCallbacks(runnable!!)
        }

        // Handler() binds to the calling thread's looper, so setTiming must be called from a
        // thread that has one, normally the main thread.
        handler = Handler()

        runnable = Runnable {
            // When the timer fires, it pauses playback if it is running and clears
            // Constance.PLAYERTIMER_NEWS; the clear happens even when nothing was playing.
            if (StarrySky.with() != null) {
                if (isPlaying() == true) {
                    pause()
                }
                Constance.PLAYERTIMER_NEWS = ""
            } else {
                if (handler != null && runnable != null) {
                    handler!!.removeCallbacks(runnable!!)
                }
            }
        }

        // time is in minutes: 30 gives 30 * 60 * 1000 = 1,800,000 ms.
        handler!!.postDelayed(runnable!!, (time * 60 * 1000).toLong())
    }

    /**
     * 关闭定时停止播放
     */
    fun setStopTimer() {
        if (handler != null && runnable != null) {
            handler!!.removeCallbacks(runnable!!)
        }
    }

    /**
     *  设置播放速度  并全局生效
     */
    fun setPlaySpeed(speed: Float) {
        playSpeed = speed
        // PlaybackParams exist only from API 23, so on older devices the speed is only stored. Any
        // exception while applying it is swallowed, and the stored value stays in place.
        if (Build.VERSION.SDK_INT >= 23) {
            try {
                val playbackParams = audioPlayer!!.playbackParams
                playbackParams.speed = speed
                audioPlayer!!.playbackParams = playbackParams
            } catch (e: Exception) {
            }
        }
    }

    /**
     * 音频播放回调
     */
    fun addPlayerListener(mediaPlayCallback: MediaPlayCallback) {
        // Listeners are attached only to an existing player, so this call must follow
        // initMediaPlayer and be repeated after each release.
        if (audioPlayer != null) {
            audioPlayer!!.setOnCompletionListener { mp -> mediaPlayCallback.onPlayCompletion() }
            audioPlayer!!.setOnPreparedListener { mp -> mediaPlayCallback.onStartPlay(); }
            audioPlayer!!.setOnBufferingUpdateListener { mp, percent -> mediaPlayCallback.onBufferingPosition(percent) }
            // Returning false tells MediaPlayer the error was not handled, which makes it also
            // call the completion listener, so onError is followed by onPlayCompletion.
            audioPlayer!!.setOnErrorListener { mp, what, extra -> mediaPlayCallback.onError(); false }
        }
    }

    /**
     * 快退
     */
    fun chapterBackOff(playSeekBar: SeekBar) {
        var currentClickTime = System.currentTimeMillis()
        // Taps within 1000 ms of the previous accepted skip, in either direction, are ignored.
        if (currentClickTime - mLastClickTime > TIME_INTERVAL_CHAPTER) {
            mLastClickTime = currentClickTime
            if (isPlaying() == true && getPlayInfo() != null) {
                // Steps back 15,000 ms: at 40,000 ms it seeks to 25,000 and sets the SeekBar to
                // the same value, so the bar's range is taken to be in milliseconds.
                var progress = currentPosition() - 15000
                if (progress < 1) {
                    progress = currentPosition()
                }
                seekTo(progress)
                playSeekBar.progress = progress
            }
        }
    }

    /**
     * 快进
     */
    fun chapterForward(playSeekBar: SeekBar) {
        var currentClickTime = System.currentTimeMillis()
        if (currentClickTime - mLastClickTime > TIME_INTERVAL_CHAPTER) {
            mLastClickTime = currentClickTime
            if (isPlaying() == true && getPlayInfo() != null) {
                // Steps forward 15,000 ms, capped at the duration: at 170,000 ms of a 180,000 ms
                // track, 185,000 becomes 180,000.
                var progress = currentPosition() + 15000
                if (progress > duration()) {
                    progress = duration()
                }
                seekTo(progress)
                playSeekBar.progress = progress
            }
        }
    }
}
