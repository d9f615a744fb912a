/*
 * A floating playback widget: it inflates float_view, shows the current play position and the
 * cover of the playing song, and turns a click into a UI message. The TimerTaskManager created in
 * init drives a repeating task, set in initView, that reads position and song info from StarrySky.
 * onDetachedFromWindow removes that task. updateEvent gives a one-off cover refresh three seconds
 * after it is called.
 */
package com.pribenix.yuntulibrary.ui.weight

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.blankj.utilcode.util.UiMessageUtils
import com.lzx.starrysky.StarrySky
import com.lzx.starrysky.utils.TimerTaskManager
import com.yatoooon.screenadaptation.ScreenAdapterTools
import com.pribenix.yuntulibrary.R
import com.pribenix.yuntulibrary.utils.Constance
import com.pribenix.yuntulibrary.utils.GlideUtil
import com.pribenix.yuntulibrary.utils.NumberHelp

class FloatView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs, 0), View.OnClickListener {
    private var iv_image: ImageView? = null
    private var tvTime: TextView? = null
    /**
     * Created in init before initView runs, because initView both starts it and sets its task.
     */
    private var mTimerTask: TimerTaskManager
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        Constance.floatViewList.add(this)
        mTimerTask.removeUpdateProgressTask()
    }

    fun updateEvent() {
        // After the 3000 ms delay the cover is loaded only if a song is playing by then; otherwise
        // nothing changes.
        postDelayed({
            val nowPlayingSongInfo = StarrySky.with().nowPlayingSongInfo
            if (nowPlayingSongInfo != null && context != null) {
                GlideUtil.loadRoundImage(context, nowPlayingSongInfo.albumCover, iv_image, 3)
            }
        }, 3000)

    }

    init {
        inflate(context, R.layout.float_view, this)
        ScreenAdapterTools.getInstance().loadView(this)
        mTimerTask = TimerTaskManager()
        initView()
    }

    private fun initView() {
        iv_image = findViewById(R.id.float_view_image)
        tvTime = findViewById(R.id.tv_time)
        setOnClickListener(this)
        mTimerTask.startToUpdateProgress()
        mTimerTask.setUpdateProgressTask {
            // Position is narrowed from Long to Int before formatting, and the cover is reloaded
            // on every tick while a song is set.
            val position = StarrySky.with().playingPosition.toInt()
            tvTime?.text = NumberHelp().stringForTime(position)
            val nowPlayingSongInfo = StarrySky.with().nowPlayingSongInfo
            if (nowPlayingSongInfo != null) {
                GlideUtil.loadRoundImage(context, nowPlayingSongInfo.albumCover, iv_image, 3)
            }
        }
    }

    override fun onClick(v: View) {
        // With nothing playing, clicks are ignored and no message is sent.
        if (StarrySky.with().nowPlayingSongInfo != null) {
            UiMessageUtils.getInstance().send(Constance.clickEvent)
        }
    }


}
