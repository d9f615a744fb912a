/*
 * Plays news audio for this screen, grouped by channel. The activity loads the channel list into a
 * horizontal picker and requests page 1 (20 items) for the selected channel. When the list arrives
 * it starts the item whose id was passed in, and it requests the next page when the last loaded
 * item starts. MediaHelper callbacks (start, stop, completion, buffering, error) drive the play
 * icon, the seek bar and auto-advance. A TimerTaskManager calls run() to move the seek bar, and
 * channelId and pageIdValue live in the companion object, so they are shared across instances.
 */
package com.pribenix.yuntulibrary.ui.activity

import android.view.View
import android.widget.SeekBar
import androidx.lifecycle.Observer
import com.blankj.utilcode.util.ObjectUtils
import com.talrovel.librarycalendar.utils.DateUtils
import com.lzx.starrysky.utils.TimerTaskManager
import com.pribenix.yuntulibrary.R
import com.pribenix.yuntulibrary.base.BaseActivity
import com.pribenix.yuntulibrary.databinding.ActivityHeardBinding
import com.pribenix.yuntulibrary.interfaces.MediaPlayCallback
import com.pribenix.yuntulibrary.interfaces.OnSpeedInterface
import com.pribenix.yuntulibrary.ui.dialog.NewsChapterListDialog
import com.pribenix.yuntulibrary.ui.dialog.SpeedDialog
import com.pribenix.yuntulibrary.ui.dialog.TimerDialog
import com.pribenix.yuntulibrary.ui.entity.NewsItem
import com.pribenix.yuntulibrary.utils.AppManger
import com.pribenix.yuntulibrary.utils.Constance
import com.pribenix.yuntulibrary.utils.JayCommonUtil
import com.pribenix.yuntulibrary.utils.MediaHelper
import com.pribenix.yuntulibrary.utils.NumberHelp
import com.pribenix.yuntulibrary.utils.PlayBookUtils
import com.pribenix.yuntulibrary.utils.RouteUtils
import com.pribenix.yuntulibrary.utils.ToastKit

/**
 * 听新闻界面
 * @property mTimerTask 定时器
 */
class HeardActivity : BaseActivity<ActivityHeardBinding>(), View.OnClickListener, SeekBar.OnSeekBarChangeListener,
    MediaPlayCallback, Runnable {
    /** 播放完成 */
    private var isCompletion = false

    /** 有没有数据了 */
    private var isNoData = false

    /** 传递 过来的数据 */
    private var itemId: Long = 0
    /**
     * False while the user drags the seek bar, so run() does not overwrite the thumb position
     * mid-drag.
     */
    private var isUseSeek = true
    /**
     * Calls this activity's run() repeatedly between startToUpdateProgress and
     * stopToUpdateProgress.
     */
    private var mTimerTask = TimerTaskManager()
    /**
     * Items loaded so far for the current channel; page 1 replaces its contents and later pages
     * append to it.
     */
    private var list: ArrayList<NewsItem> = arrayListOf()
    override fun initUI() {
        val bundle = this.intent.extras
        if (bundle != null) {
            // getLong gives 0 when "args" is absent, so no loaded item matches and playback starts
            // at index 0.
            itemId = bundle.getLong("args")
        }
        // Reset because pageIdValue is static and may still hold a page number from an earlier
        // visit.
        pageIdValue = 1
        // Pauses the other player before MediaHelper's player is set up, so two streams do not
        // play at once.
        PlayBookUtils().instance()?.pauseMusic()
        MediaHelper.initMediaPlayer()
        binding!!.appTitle.tvTitle.text = getString(R.string.recommended_heard)
        binding!!.linMenu.tvSpeed.text = Constance.PLAYERSPEED
        // Only app versions 2 and 3 recolor the speed label and thumb; the progress drawable below
        // is themed for every version.
        if (AppManger().appVersion == 2 || AppManger().appVersion == 3) {
            binding!!.linMenu.tvSpeed.setTextColor(resources.getColor(RouteUtils.getThemColor()))
            binding!!.playSeekBar.thumb = RouteUtils.getThemShapeColor(R.drawable.bg_ra_seekbar_radius_heard)
        }
        binding!!.playSeekBar.progressDrawable = (getDrawable(RouteUtils.getThemSelectedImage(R.drawable.bg_ra_seekbar_heard)))
    }

    override fun initListener() {
        MediaHelper.addPlayerListener(this)
        binding!!.apply {
            appTitle.ivTitleBack.setOnClickListener { finish() }
            linControl.ivBackOff.setOnClickListener(this@HeardActivity)
            linControl.ivLast.setOnClickListener(this@HeardActivity)
            linControl.ivPause.setOnClickListener(this@HeardActivity)
            linControl.ivNext.setOnClickListener(this@HeardActivity)
            linControl.ivForward.setOnClickListener(this@HeardActivity)
            playSeekBar.setOnSeekBarChangeListener(this@HeardActivity)
            linMenu.ivList.setOnClickListener(this@HeardActivity)
            linMenu.tvSpeed.setOnClickListener(this@HeardActivity)
            linMenu.ivTime.setOnClickListener(this@HeardActivity)
            // Registers this activity as the Runnable the timer fires, which links the ticker to
            // run().
            mTimerTask.setUpdateProgressTask(this@HeardActivity)
            // Picking a channel restarts paging from page 1 for that channel.
            pickerHorizontal.setOnSelectedListener { view, position ->
                val data = binding!!.pickerHorizontal.data
                if (data.isNotEmpty()) {
                    channelId = data[position].id
                    postEvent()
                }
            }
        }

    }

    override fun initPostApi() {
        booViewModel.ytysNewsChannels()
    }

    private fun postEvent() {
        // 0 means no channel has been chosen yet, so no request is sent.
        if (channelId == 0) {
            return
        }
        pageIdValue = 1
        booViewModel.ytysNewsChannel(channelId, pageIdValue, 20)
    }

    override fun observeViweModel() {
        val newsChannels = booViewModel.newsNewsChannelsLiveData
        // When channels arrive, the picker's current selection decides which channel loads first.
        newsChannels.observe(this, { newsItem ->
            if (newsItem.isNotEmpty()) {
                binding!!.pickerHorizontal.setData(newsItem)
                val data = binding!!.pickerHorizontal.data
                if (data.isNotEmpty()) {
                    channelId = data[binding!!.pickerHorizontal.selectedPosition].id
                    postEvent()
                }
            }

        })
        booViewModel.newsListLiveData.observe(this, Observer {
            // Page 1: search for the passed itemId. If ids repeat, the last match wins, and with
            // no match the position stays 0.
            if (pageIdValue == 1) {
                list.clear()
                isNoData = false
                list.addAll(it)
                var position = 0
                if (list.size > 0) {
                    for (i in list.indices) {
                        if (itemId == list[i].id.toLong()) {
                            position = i
                        }
                    }
                }
                if (position > list.size) {
                    onPlayNews(0)
                } else {
                    onPlayNews(position)
                }
            } else {
                // Later pages are appended only when the list already holds items; otherwise the
                // page is dropped and paging is marked finished.
                if (list.isEmpty()) {
                    isNoData = true
                } else {
                    isNoData = false
                    list.addAll(it)
                }
            }
        })
    }

    /**
     * 根据 传递过来的position 更改 详情中的界面
     * @param position Int
     */
    private fun onPlayNews(position: Int) {
        // position must be a valid index into list, because list[position] is read outside the try
        // block.
        if (ObjectUtils.isNotEmpty(list)) {
            val item = list[position]
            binding!!.tvBookName.text = item.title
            // The second label shows the current date from DateUtils, not a chapter name.
            binding!!.tvChapterName.text = DateUtils.nowDataMy()
            try {
                MediaHelper.setDataSource(this, item)
                MediaHelper.start()
                // Prefetch check: with 20 items loaded, only position 19 satisfies 19 > 18, so
                // starting the last item requests page 2.
                if (position > list.size - 2) {
                    if (!isNoData) {
                        pageIdValue++
                        booViewModel.ytysNewsChannel(channelId, pageIdValue, 20)
                    }
                }
            } catch (e: Exception) {
            }
        }
    }

    override fun setTitleView(): Int {
        return binding!!.appTitle.appTitle.id
    }

    //播放点击按钮
    override fun onClick(v: View?) {
        when (v!!.id) {
            R.id.iv_back_off -> MediaHelper.chapterBackOff(binding!!.playSeekBar)
            R.id.iv_forward -> MediaHelper.chapterForward(binding!!.playSeekBar)
            R.id.iv_last -> lastActionEvent()
            R.id.iv_list -> {
                // The dialog is skipped on rapid repeat taps and when there is nothing to list.
                if (!JayCommonUtil.isFastClick() && list.isNotEmpty()) {
                    val dialog = NewsChapterListDialog()
                    dialog.showDialogView(supportFragmentManager, dialog, list)
                    dialog.setPlayerChapter(object : NewsChapterListDialog.PlayerChapter {
                        override fun playerChapter(playerItem: Int, myList: ArrayList<NewsItem>) {
                            if (myList.isNotEmpty()) {
                                // 先复制，myList 可能就是当前的 list
                                val newList = ArrayList(myList)
                                list.clear()
                                list.addAll(newList)
                                onPlayNews(playerItem)
                            }
                        }
                    })
                }
            }
            R.id.iv_next -> nextActionEvent()
            R.id.iv_pause -> {
                // isPlaying() returns a nullable Boolean; comparing with true treats null as not
                // playing.
                if (MediaHelper.isPlaying() == true) {
                    onPlayerPause()
                } else {
                    // After a completion, the player seeks to 1 before resuming, so playback
                    // starts again from the beginning.
                    if (isCompletion) {
                        MediaHelper.seekTo(1)
                        isCompletion = false
                    }
                    onReStartPlay()
                }
            }
            R.id.iv_time -> {
                if (!JayCommonUtil.isFastClick()) {
                    val dialog = TimerDialog()
                    dialog.showDialogView(supportFragmentManager, dialog, true)
                }
            }
            R.id.tv_speed -> {
                if (!JayCommonUtil.isFastClick()) {
                    val dialog = SpeedDialog()
                    dialog.showDialogView(supportFragmentManager, dialog, true)
                    dialog.setOnSpeedClick(object : OnSpeedInterface {
                        override fun onSpeedClick(speed: String) {
                            // Only the label changes here; applying the speed is left to
                            // SpeedDialog.
                            binding!!.linMenu.tvSpeed.text = speed
                        }
                    })
                }
            }
        }
    }

    /**
     * 下一章
     */
    private fun nextActionEvent() {
        // Finds the playing item by id in list, taking the last match, and stays -1 when nothing
        // is playing or it is not in the list.
        var currentIndex = -1
        MediaHelper.getPlayInfo()?.let {
            for (i in list.indices) {
                if (list[i].id == it.id) {
                    currentIndex = i
                }
            }
        }
        val index = currentIndex + 1
        // Example: playing index 4 of 5 items gives index 5, which is not below 5, so the toast is
        // shown.
        if (-1 != currentIndex && index < list.size) {
            try {
                onPlayNews(index)
            } catch (e: Exception) {
            }
        } else {
            ToastKit.showShort("没有下一章了")
        }
    }

    /**
     * 上一章
     */
    private fun lastActionEvent() {
        var currentIndex = -1
        MediaHelper.getPlayInfo()?.let {
            for (i in list.indices) {
                if (list[i].id == it.id) {
                    currentIndex = i
                }
            }
        }
        val index = currentIndex - 1
        // Example: playing index 0 gives -1, so the toast is shown instead of playing.
        if (-1 != currentIndex && index > -1) {
            try {
                onPlayNews(index)
            } catch (e: Exception) {
            }
        } else {
            ToastKit.showShort("没有上一章了")
        }
    }

    //进度条
    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        // During a drag the time label shows the player's current position, not the dragged
        // progress.
        if (fromUser) {
            binding!!.tvPlayingTime.text = NumberHelp().stringForTime(MediaHelper.currentPosition())
        }
    }

    override fun onStartTrackingTouch(seekBar: SeekBar?) {
        isUseSeek = false
    }

    override fun onStopTrackingTouch(seekBar: SeekBar?) {
        // Seeks only on release. Dropping at exactly duration() marks completion, so the next play
        // tap restarts from the beginning.
        MediaHelper.seekTo(seekBar!!.progress)
        isCompletion = seekBar.progress == MediaHelper.duration()
        isUseSeek = true
    }

    private fun setSeekBarValue(isStart: Boolean) {
        val duration = MediaHelper.duration()
        // The seek bar max equals the duration, so the progress from run() and from seeking share
        // the player's units.
        binding!!.playSeekBar.max = duration
        binding!!.tvPlayTime.text = NumberHelp().stringForTime(duration)
        if (isStart) {
            binding!!.tvPlayingTime.text = getString(R.string.init_time)
        }
    }

    //缓冲
    override fun onBufferingPosition(position: Int) {
        // The secondary progress shows how far the stream has buffered.
        binding!!.playSeekBar.secondaryProgress = position
    }

    /**
     * Shared by onError and onPlayCompletion: it stops the ticker, shows the paused icon and
     * pauses the player.
     */
    override fun onStopPlay() {
        mTimerTask.stopToUpdateProgress()
        binding!!.linControl.ivPause.setImageDrawable(getDrawable(RouteUtils.getThemSelectedImage(R.mipmap.ic_pause_menu_heard)))
        MediaHelper.pause()
    }

    /**
     * 暂停之后 重新开始播放
     */
    fun onReStartPlay() {
        // Returns unless an item is loaded and isPlaying() is exactly false. A null result also
        // returns, because null != false.
        if (MediaHelper.getPlayInfo() == null || MediaHelper.isPlaying() != false) {
            return
        }
        mTimerTask.startToUpdateProgress()
        binding!!.linControl.ivPause.setImageDrawable(getDrawable(RouteUtils.getThemSelectedImage(R.mipmap.ic_play_menu_heard)))
        setSeekBarValue(false)
        MediaHelper.start()
    }

    override fun onStartPlay() {
        // Clears any completion flag so a fresh start is not rewound by the play button.
        isCompletion = false
        mTimerTask.startToUpdateProgress()
        binding!!.linControl.ivPause.setImageDrawable(getDrawable(RouteUtils.getThemSelectedImage(R.mipmap.ic_play_menu_heard)))
        setSeekBarValue(true)
        MediaHelper.start()
    }

    override fun onError() {
        onStopPlay()
    }

    //播放完成
    override fun onPlayCompletion() {
        onStopPlay()
        isCompletion = true
        binding!!.tvPlayingTime.text = NumberHelp().stringForTime(MediaHelper.duration())
        // Unless Constance.PLAYERTIMER_NEWS equals the literal checked here, completion moves on
        // through nextActionEvent, which toasts at the end of the list.
        if ("播完当前章节" != Constance.PLAYERTIMER_NEWS) {
            nextActionEvent()
        }
    }

    //暂停
    private fun onPlayerPause() {
        mTimerTask.stopToUpdateProgress()
        binding!!.linControl.ivPause.setImageDrawable(getDrawable(RouteUtils.getThemSelectedImage(R.mipmap.ic_pause_menu_heard)))
        MediaHelper.pause()
    }

    override fun onDestroy() {
        // The ticker is removed before the player is released, so run() cannot poll a released
        // player.
        mTimerTask.removeUpdateProgressTask()
        MediaHelper.releaseMediaPlayer()
        // The timer mode and speed are static, so they are reset here to keep the next visit from
        // inheriting this screen's settings.
        Constance.PLAYERTIMER_NEWS = ""
        Constance.PLAYERSPEED = "1.0 X"
        MediaHelper.setPlaySpeed(1.0f)
        super.onDestroy()
    }

    /**
     * Called by mTimerTask; it mirrors the player position onto the seek bar and the time label
     * unless a drag is in progress.
     */
    override fun run() {
        val currentPositions = MediaHelper.currentPosition()
        if (isUseSeek) {
            binding!!.playSeekBar.progress = currentPositions
            binding!!.tvPlayingTime.text = NumberHelp().stringForTime(currentPositions)
        }
    }

    /**
     * Static state shared by every HeardActivity instance; initUI resets pageIdValue, but
     * channelId keeps its last value until a channel is picked.
     */
    companion object {
        var channelId = 0
        var pageIdValue = 1
    }

}
