/*
 * Plays the audio chapters of a book opened by QR code through StarrySky and mirrors the player
 * state on screen. initPostApi requests the book details. Their observer stores the book and
 * requests the current chapter. The chapter observer turns that chapter into a SongInfo, which
 * onRefreshUI loads and plays. Player events swap the pause icon and start or stop a
 * TimerTaskManager whose ticks call run() to repaint the seek bar and times. Constance.qrPlay is
 * raised in initUI and cleared in onDestroy, together with removing this Activity as a player
 * listener.
 */
package com.pribenix.yuntulibrary.ui.activity

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.SeekBar

import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ObjectUtils
import com.lzx.starrysky.StarrySky
import com.lzx.starrysky.control.OnPlayerEventListener
import com.lzx.starrysky.provider.SongInfo
import com.lzx.starrysky.utils.TimerTaskManager
import com.pribenix.yuntulibrary.R
import com.pribenix.yuntulibrary.base.BaseActivity
import com.pribenix.yuntulibrary.databinding.ActivityQrBookPlayerBinding
import com.pribenix.yuntulibrary.interfaces.OnSpeedInterface
import com.pribenix.yuntulibrary.ui.dialog.ChapterListDialog
import com.pribenix.yuntulibrary.ui.dialog.SpeedDialog
import com.pribenix.yuntulibrary.ui.dialog.TimerDialog
import com.pribenix.yuntulibrary.ui.entity.BookDetailsEntity
import com.pribenix.yuntulibrary.utils.AppManger
import com.pribenix.yuntulibrary.utils.Constance
import com.pribenix.yuntulibrary.utils.GlideUtil
import com.pribenix.yuntulibrary.utils.JayCommonUtil
import com.pribenix.yuntulibrary.utils.NumberHelp
import com.pribenix.yuntulibrary.utils.PlayBookUtils

class QRBookPlayerActivity :
    BaseActivity<ActivityQrBookPlayerBinding>(),
    View.OnClickListener, OnPlayerEventListener, Runnable,
    SeekBar.OnSeekBarChangeListener {
    /**
     * -1 marks a missing book id, and initUI finishes the screen on it.
     */
    private var bookId = -1L
    /**
     * Stored resume position in seconds, scaled by 1000 wherever it is used; -1 means no stored
     * position. It is read only from the "volumeValue" intent extra.
     */
    private var volumeValue = -1

    //播放实现进度功能
    private var mTimerTask: TimerTaskManager = TimerTaskManager()
    /**
     * Set to false while the user drags the seek bar so the timer ticks in run() do not move the
     * thumb under the finger.
     */
    private var isUseSeek: Boolean = true
    /**
     * Lets setSeekBarValue set the seek bar maximum only once; setSeekBar also clears it.
     */
    private var isInit = true
    /**
     * Set in refreshCollect. The chapter observer ignores chapter data until this is non-null,
     * because it is needed to build the SongInfo.
     */
    private var bookDetailsEntity: BookDetailsEntity? = null

    /**
     * Finishes any instance already in the task stack, so a new QR scan replaces the running
     * player. It passes both ids under the same extra keys that initUI reads back.
     */
    @SuppressLint("StaticFieldLeak")
    fun getInstance(context: Context, chapterIds: Long, bookId: Long) {
        if (ActivityUtils.isActivityExistsInStack(QRBookPlayerActivity::class.java)) {
            ActivityUtils.finishActivity(QRBookPlayerActivity::class.java)
        }
        chapterId = chapterIds
        context.startActivity(Intent(context, QRBookPlayerActivity::class.java).apply {
            putExtra("chapterIdString", chapterId)
            putExtra("bookIdString", bookId)
        })
    }


    /**
     * Reads the ids before anything else and finishes early if either is -1. The speed label then
     * shows the shared Constance.PLAYERSPEED rather than a value kept per screen.
     */
    override fun initUI() {
        Constance.qrPlay = true

        chapterId = intent.getLongExtra("chapterIdString", -1L)
        volumeValue = intent.getIntExtra("volumeValue", -1)
        bookId = intent.getLongExtra("bookIdString", -1L)
        if (bookId == -1L || chapterId == -1L) {
            finish()
            return
        }
        //默认倍速
        binding!!.linMenu.tvSpeed.text = Constance.PLAYERSPEED
    }

    /**
     * The player listener added here is removed in onDestroy, and the progress task bound here is
     * this Activity's run().
     */
    override fun initListener() {
        binding!!.appTitle.ivTitleBack.setOnClickListener {
            finish()
        }
        binding!!.linControl.ivBackOff.setOnClickListener(this)
        binding!!.linControl.ivLast.setOnClickListener(this)
        binding!!.linControl.ivPause.setOnClickListener(this)
        binding!!.linControl.ivNext.setOnClickListener(this)
        binding!!.linControl.ivForward.setOnClickListener(this)
        binding!!.playSeekBar.setOnSeekBarChangeListener(this)
        StarrySky.with().addPlayerEventListener(this)
        mTimerTask.setUpdateProgressTask(this)
        //菜单点击
        binding!!.linMenu.ivList.setOnClickListener(this)
        binding!!.linMenu.tvSpeed.setOnClickListener(this)
        binding!!.linMenu.ivTime.setOnClickListener(this)
    }


    /**
     * Starts the loading chain: book details first, then the chapter detail is requested from
     * refreshCollect.
     */
    override fun initPostApi() {
        booViewModel.ytysQrCodeBookDetails(bookId)
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    override fun observeViweModel() {
        // Every chapter detail, whether from the first load or from the chapter list dialog, ends
        // in onRefreshUI, which loads or keeps the matching song.
        booViewModel.sequelGetLiveData.apply {
            observe(this@QRBookPlayerActivity) {
                if (ObjectUtils.isNotEmpty(it) && bookDetailsEntity != null) {
                    binding!!.tvChapterName.text = it.name
                    // Focus is requested on the chapter name 500 ms after the text is set, not at
                    // once.
                    binding!!.tvChapterName.postDelayed({
                        binding!!.tvChapterName.requestFocus()
                    }, 500L)
                    val info = PlayBookUtils().instance()?.getSonInfo(it, bookDetailsEntity!!, false)
                    onRefreshUI(info)
                }
            }
        }

        // Caches the book through AppManger before refreshing the header and requesting the
        // chapter.
        booViewModel.bookDetailLiveData.observe(this) {
            //设置缓存书籍对象
            AppManger().setBookDetailsEntity(it)
            refreshCollect(it)
        }
    }


    @SuppressLint("SetTextI18n")
    private fun refreshCollect(it: BookDetailsEntity) {
        if (ObjectUtils.isNotEmpty(it)) {
            Constance.statisticsEventResourceId = it.id
            booViewModel.ytysQrCodeChapterDetail(chapterId)
            bookDetailsEntity = it
            albumSongCount = it.statistics.sequels
            GlideUtil.loadTransImage(this, it.cover, binding!!.ivBg, 40)
            GlideUtil.loadRoundImage(this, it.cover, binding!!.ivBookImg)
            binding!!.tvBookName.text = it.name
            binding!!.appTitle.tvTitle.text = it.name
        }
    }

    /**
     * Gives the base class the id of the title bar view.
     */
    override fun setTitleView(): Int {
        return binding!!.appTitle.appTitle.id
    }

    /**
     * 设置定时播放  主要是播放当前章节暂停
     */
    private var albumSongCount = 0
    /**
     * When the timer is set to stop after the current chapter, playback pauses here and the
     * setting is cleared, so it applies to one chapter only. In every other case the next chapter
     * starts through nextAction.
     */
    private fun onPlayComplet() {
        if ("播完当前章节" == Constance.PLAYERTIMER) {
            //播放完当前章节
            PlayBookUtils().instance()?.pauseMusic()
            Constance.PLAYERTIMER = ""
            binding!!.linControl.ivPause.setImageDrawable(getDrawable(R.mipmap.ic_pause_menu))
            mTimerTask.stopToUpdateProgress()
        } else {
            nextAction()
        }
    }


    /**
     * The view is assumed non-null; each id is sent to its action below.
     */
    override fun onClick(v: View?) {
        when (v!!.id) {
            R.id.iv_back_off -> {
                //快退
                chapterBackOff()
            }
            R.id.iv_forward -> {
                //快进
                chapterForward()
            }
            R.id.iv_last -> {
                //上一话
                onPlayerPreView()
            }
            R.id.iv_next -> {
                //下一话
                onPlayerNextView()
            }
            // Toggles only when a song is loaded; otherwise the tap does nothing.
            R.id.iv_pause -> {
                //播放暂停
                if (StarrySky.with().getNowPlayingSongInfo() != null) {
                    if (PlayBookUtils().instance()?.isPlaying() == true) {
                        StarrySky.with().pauseMusic()
                    } else {
                        PlayBookUtils().instance()?.rePlayMusic()
                    }
                }
            }
            //目录集合
            R.id.iv_list -> {
                // Fast taps are ignored, and the dialog opens only if chapterList has items.
                // Picking a chapter updates chapterId and requests its detail, which comes back
                // through the chapter observer into onRefreshUI.
                if (!JayCommonUtil.isFastClick()) {
                    if (chapterList.isNotEmpty()) {
                        ChapterListDialog().apply {
                            showDialogView(supportFragmentManager, this, chapterList)
                            //获取音频id
                            setPlayerChapter(object : ChapterListDialog.PlayerChapter {
                                override fun playerChapter(playerItem: Int, chapterId: Long?) {
                                    if (chapterId != null) {
                                        this@QRBookPlayerActivity.chapterId = chapterId
                                        booViewModel.ytysQrCodeChapterDetail(chapterId)
                                    }
                                }
                            })
                        }
                    }
                }
            }
            //播放速度
            R.id.tv_speed -> {
                // The callback here only updates the speed label text.
                if (!JayCommonUtil.isFastClick()) {
                    SpeedDialog().apply {
                        showDialogView(
                            supportFragmentManager,
                            this,
                            false
                        )
                        setOnSpeedClick(object : OnSpeedInterface {
                            override fun onSpeedClick(speed: String) {
                                this@QRBookPlayerActivity.binding!!.linMenu.tvSpeed.text = speed
                            }
                        })
                    }
                }
            }
            // No result from the timer dialog is handled in this screen.
            R.id.iv_time -> {
                if (!JayCommonUtil.isFastClick())
                    TimerDialog().apply {
                        showDialogView(supportFragmentManager, this, false)
                    }
            }
        }
    }

    //实现播放进度
    override fun run() {
        // Progress, maximum and buffered position all use the player's millisecond values, so at
        // 90000 of 300000 the bar is 30% full. Nothing is drawn while isUseSeek is false.
        val currentPositionMs = StarrySky.with().getPlayingPosition()
        val duration = StarrySky.with().getBufferedPosition()
        val totalDurationMs = StarrySky.with().getDuration()
        if (isUseSeek) {
            binding!!.playSeekBar.progress = currentPositionMs.toInt()
            binding!!.playSeekBar.max = totalDurationMs.toInt()
            binding!!.playSeekBar.secondaryProgress = duration.toInt()
            binding!!.tvPlayingTime.text =
                NumberHelp().stringForTime(currentPositionMs.toInt())
            binding!!.tvPlayTime.text =
                (NumberHelp().stringForTime(totalDurationMs.toInt()))
        }

    }

    override fun onBuffering() {
    }

    /**
     * Sets the maximum once through setSeekBarValue, shows the playing icon and starts the timer
     * ticks.
     */
    override fun onPlayerStart() {
        //开始播放
        setSeekBarValue()
        binding!!.linControl.ivPause.setImageDrawable(getDrawable(R.mipmap.ic_play_menu))
        mTimerTask.startToUpdateProgress()

    }

    /**
     * Paused and stopped both show the pause icon and stop the timer, which leaves the bar at its
     * last position.
     */
    override fun onPlayerPause() {
        binding!!.linControl.ivPause.setImageDrawable(getDrawable(R.mipmap.ic_pause_menu))
        mTimerTask.stopToUpdateProgress()
    }

    override fun onPlayerStop() {
        binding!!.linControl.ivPause.setImageDrawable(getDrawable(R.mipmap.ic_pause_menu))
        mTimerTask.stopToUpdateProgress()
    }

    override fun onMusicSwitch(songInfo: SongInfo) {
    }

    /**
     * Completion always passes through onPlayComplet, which chooses between pausing and moving on.
     */
    override fun onPlayCompletion(songInfo: SongInfo) {
        onPlayComplet()
    }

    /**
     * On an error only the progress updates stop; the icon is not changed.
     */
    override fun onError(errorCode: Int, errorMsg: String) {
        mTimerTask.stopToUpdateProgress()
    }

    //播放刷新页面
    private fun onRefreshUI(songInfo: SongInfo?) {
        // chapterId follows the song's id. The icon and timer are set through onPlayerStart or
        // onPlayerPause to match the player's state. playMusicByInfo runs only when this song is
        // not already the current one, so reopening the playing chapter does not restart it.
        songInfo?.let {
            this.chapterId = songInfo.songId.toLong()
            val currentPositionMs = StarrySky.with().getPlayingPosition()
            binding!!.tvPlayTime?.text =
                NumberHelp().stringForTime(
                    songInfo.duration.toInt()
                )
            binding!!.tvChapterName?.text = songInfo.artist
            binding!!.tvChapterName?.postDelayed({
                binding!!.tvChapterName?.requestFocus()
            }, 500L)
            if (PlayBookUtils().instance()?.isPlaying() == true) {
                onPlayerStart()
            } else {
                onPlayerPause()
            }
            binding!!.tvPlayingTime?.text =
                (NumberHelp().stringForTime(currentPositionMs.toInt()))
            //设置进度
            binding!!.playSeekBar.progress = currentPositionMs.toInt()
            val duration = StarrySky.with().getBufferedPosition()
            binding!!.playSeekBar.secondaryProgress = duration.toInt()
            if (!StarrySky.with().isCurrMusicIsPlayingMusic(songInfo.songId)) {
                PlayBookUtils().instance()?.playMusicByInfo(songInfo)
            }
            setSeekBar()
        }
    }

    /**
     * SongInfo.duration is multiplied by 1000 here, so 300 becomes a maximum of 300000.
     */
    private fun setSeekBarValue() {
        if (isInit) {
            if (StarrySky.with().getNowPlayingSongInfo() != null) {
                binding!!.playSeekBar.max =
                    (StarrySky.with().getNowPlayingSongInfo()!!.duration.toInt() * 1000)
                isInit = false
            }
        }
    }

    /**
     * 设置 进度条  当前音轨应该
     */
    private fun setSeekBar() {
        // With a stored position it seeks to volumeValue * 1000 ms, so 75 becomes 75000, and
        // resumes if not playing. Without one, the maximum and progress come from the song's
        // duration and position, each multiplied by 1000.
        if (StarrySky.with().getNowPlayingSongInfo() != null) {
            //本地存有播放位置
            if (-1 != volumeValue) {
                val duration = StarrySky.with().getDuration()
                binding!!.playSeekBar.max = (duration.toInt())
                binding!!.playSeekBar.progress =
                    volumeValue * 1000
                StarrySky.with().seekTo(volumeValue * 1000)
                //设置默认初始值
                val currentPositionMs = StarrySky.with().getPlayingPosition()
                binding!!.tvPlayingTime?.text =
                    (NumberHelp().stringForTime(currentPositionMs.toInt()))
                if (PlayBookUtils().isPlaying() == true) {
                } else {
                    PlayBookUtils().rePlayMusic()
                }
            } else {
                //本地没有存储播放位置
                binding!!.playSeekBar.max =
                    (StarrySky.with().getNowPlayingSongInfo()!!.duration.toInt() * 1000)
                //初始当前进度
                binding!!.playSeekBar.progress =
                    (StarrySky.with().getPlayingPosition().toInt() * 1000)
            }
            isInit = false
        } else {
            // When no song is loaded yet, the stored position is still shown, set on the bar and
            // sent to seekTo.
            if (-1 != volumeValue) {
                binding!!.tvPlayingTime?.text =
                    NumberHelp().stringForTime(volumeValue * 1000)
                binding!!.playSeekBar.progress =
                    volumeValue * 1000
                StarrySky.with().seekTo(volumeValue * 1000)
            }

        }
    }

    /**
     * Only user drags update the labels, so the time shown follows the thumb while run() is held
     * off.
     */
    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        if (fromUser) {
            val totalDurationMs = StarrySky.with().getDuration()
            binding!!.tvPlayingTime?.text =
                NumberHelp().stringForTime(progress)
            binding!!.tvPlayTime?.text =
                NumberHelp().stringForTime(totalDurationMs.toInt())
        }
    }

    override fun onStartTrackingTouch(seekBar: SeekBar?) {
        isUseSeek = false

    }

    /**
     * The seek is sent on release with the bar's millisecond progress, and only then does run()
     * resume updating.
     */
    override fun onStopTrackingTouch(seekBar: SeekBar?) {
        StarrySky.with().seekTo(seekBar!!.progress.toLong())
        isUseSeek = true
    }

    /**
     * The timer task and the player listener are removed before super.onDestroy, and the shared
     * flags are reset for other screens.
     */
    override fun onDestroy() {
        mTimerTask.removeUpdateProgressTask()
        Constance.collection = false
        Constance.qrPlay = false
        StarrySky.with().removePlayerEventListener(this)
        super.onDestroy()
    }
}
