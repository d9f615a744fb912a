/*
 * Receives media playback events: buffering position, start, stop, error and completion of play.
 */
package com.pribenix.yuntulibrary.interfaces

interface MediaPlayCallback {

    /**
     * 缓冲进度
     */
    fun onBufferingPosition(position: Int)

    /**
     * 开始播放
     */
    fun onStartPlay()

    /**
     * 暂停播放
     */
    fun onStopPlay()

    fun onError()

    /**
     * 播放完成
     */
    fun onPlayCompletion()
}
