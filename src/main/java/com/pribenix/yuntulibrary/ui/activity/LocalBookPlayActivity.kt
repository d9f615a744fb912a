/*
 * Plays a local book chapter by chapter through the shared MediaHelper player and mirrors its
 * state on a seek bar, time labels and a play/pause button. getInstance packs the chapter list,
 * the start index and the book into an Intent. initUI converts the chapters into a NewsItem list,
 * pauses the other book player, initialises MediaHelper and starts the chosen chapter. From then
 * on, MediaHelper callbacks (onStartPlay, onStopPlay, onPlayCompletion, onError,
 * onBufferingPosition) drive the UI, and TimerTaskManager calls run() to move the seek bar while
 * the user is not dragging it. Previous and next chapter are found by matching the playing item's
 * id against list, and onDestroy resets the shared player state unless another player screen has
 * taken over.
 */
package com.pribenix.yuntulibrary.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.SeekBar
import com.blankj.utilcode.util.ActivityUtils
import com.lzx.starrysky.utils.TimerTaskManager
import com.pribenix.yuntulibrary.R
import com.pribenix.yuntulibrary.base.BaseActivity
import com.pribenix.yuntulibrary.databinding.ActivityLocalPlayBinding
import com.pribenix.yuntulibrary.interfaces.MediaPlayCallback
import com.pribenix.yuntulibrary.interfaces.OnSpeedInterface
import com.pribenix.yuntulibrary.ui.dialog.LocalChapterListDialog
import com.pribenix.yuntulibrary.ui.dialog.SpeedDialog
import com.pribenix.yuntulibrary.ui.dialog.TimerDialog
import com.pribenix.yuntulibrary.ui.entity.BookDetailsEntity
import com.pribenix.yuntulibrary.ui.entity.ChapterItemEntity
import com.pribenix.yuntulibrary.ui.entity.NewsItem
import com.pribenix.yuntulibrary.utils.AppManger
import com.pribenix.yuntulibrary.utils.Constance
import com.pribenix.yuntulibrary.utils.Entity2Model
import com.pribenix.yuntulibrary.utils.JayCommonUtil
import com.pribenix.yuntulibrary.utils.MediaHelper
import com.pribenix.yuntulibrary.utils.NumberHelp
import com.pribenix.yuntulibrary.utils.PlayBookUtils
import com.pribenix.yuntulibrary.utils.RouteUtils
import com.pribenix.yuntulibrary.utils.ToastKit
import java.io.Serializable
import java.util.ArrayList

class LocalBookPlayActivity: BaseActivity<ActivityLocalPlayBinding>(), View.OnClickListener,
        SeekBar.OnSeekBarChangeListener, MediaPlayCallback, Runnable {

    /**
     * Index into list, not into chapters; initUI lowers it for each unconvertible chapter before
     * it.
     */
    private var position = 0 //初始播放章节数
    //是否滑动进度条盘
    private var isUseSeek=true
    // 判断是否播放结束
    private var isCompletion=false
    /**
     * Calls run() repeatedly between startToUpdateProgress and stopToUpdateProgress; it is
     * registered in initListener and removed in onDestroy.
     */
    private var mTimerTask = TimerTaskManager()
    private var bookDetailsEntity: BookDetailsEntity?=null
    // 小说章节数据
    private var list = arrayListOf<NewsItem>()
    //播放章节列表
    private var chapters=arrayListOf<ChapterItemEntity>()

    /**
     * getInstance writes the Intent extras under these three keys and initUI reads them back, so
     * both must use the same values.
     */
    private var chaptersKey = "chaptersKey"
    private var localBookKey = "localBookKey"
    private var positionKey = "positionKey"

    /**
     * Does nothing when called again within TIME_INTERVAL of mLastClickTime. It finishes any
     * player screen already in the stack before starting a new one, and the old screen's onDestroy
     * skips its release if the new one is already listed.
     */
    fun getInstance(context: Context, chapters: ArrayList<ChapterItemEntity>,
                    position: Int, bookDetailsEntity: BookDetailsEntity) {
        val currentTime = System.currentTimeMillis()
        if (currentTime - mLastClickTime > TIME_INTERVAL) {
            if (ActivityUtils.isActivityExistsInStack(LocalBookPlayActivity::class.java)) {
                ActivityUtils.finishActivity(LocalBookPlayActivity::class.java)
            }
            mLastClickTime = currentTime
            // 跳转播放界面，由播放界面统一管理所有的播放与停止
            val intent = Intent(context, LocalBookPlayActivity::class.java)
            intent.putParcelableArrayListExtra(chaptersKey, chapters)
            intent.putExtra(positionKey, position)
            intent.putExtra(localBookKey, bookDetailsEntity as Serializable)
            context.startActivity(intent)
        }
    }

    override fun initUI() {
        //获取intent的Bundle对象
        val bundle = intent.extras
        if (bundle != null) {
            this.position = bundle.getInt(positionKey)
            // Throws if the extras carry no chapter list under chaptersKey.
            this.chapters = bundle.getParcelableArrayList(chaptersKey)!!
            this.bookDetailsEntity = bundle.getSerializable(localBookKey) as BookDetailsEntity?
            list.clear()
            // The original index is kept apart because position is decremented inside the loop.
            // Example: 5 chapters, position 3, chapter 1 fails to convert: position becomes 2 and
            // list[2] is original chapter 3.
            val chosen = this.position
            for ((index, item) in chapters.withIndex()){
                // Chapters that cannot be converted are skipped, so indices in list can differ
                // from indices in chapters, and position is shifted to match list.
                val newsItem= Entity2Model.chapterItemEntity2NewsItem(item)
                if (newsItem == null) {
                    // When the chosen chapter itself fails, position is not lowered, so it points
                    // at the next chapter that did convert.
                    if (index < chosen) this.position--
                    continue
                }
                list.add(newsItem)
            }
        }
        // The other player is paused before MediaHelper is initialised, so the two do not play at
        // once.
        val playBookUtils= PlayBookUtils().instance()
        playBookUtils?.pauseMusic() //关闭畅听书播放
        MediaHelper.initMediaPlayer()
        binding!!.appTitle.tvTitle.text=bookDetailsEntity?.name  //标题
        binding!!.tvMainTitle.text="正在播放"
        binding!!.tvBookName.text=bookDetailsEntity?.name
        binding!!.linMenu.tvSpeed.setTextColor(resources.getColor(RouteUtils.getThemColor()))
        binding!!.linMenu.tvSpeed.text = Constance.PLAYERSPEED
        // 开始播放
        onPlayNews(position)

        if (AppManger().appVersion==2|| AppManger().appVersion==3){
            binding!!.playSeekBar.thumb= RouteUtils.getThemShapeColor(R.drawable.bg_ra_seekbar_radius)
        }
        binding!!.playSeekBar.progressDrawable=getDrawable(RouteUtils.getThemSelectedImage(R.drawable.bg_ra_seekbar))
    }

    override  fun initListener() {
        // Registers this screen for the MediaHelper callbacks below, which drive the controls.
        MediaHelper.addPlayerListener(this)
        binding!!.appTitle.ivTitleBack.setOnClickListener {
            finish()
        }
        binding!!.linControl.ivBackOff.setOnClickListener(this)//后退
        binding!!.linControl.ivLast.setOnClickListener(this)//上一章
        binding!!.linControl.ivPause.setOnClickListener(this)//暂停播放
        binding!!.linControl.ivNext.setOnClickListener(this)//下一章
        binding!!.linControl.ivForward.setOnClickListener(this)//快进
        binding!!.playSeekBar.setOnSeekBarChangeListener(this)
        binding!!.linMenu.ivList.setOnClickListener(this)//目录
        binding!!.linMenu.tvSpeed.setOnClickListener(this)//倍速
        binding!!.linMenu.ivTime.setOnClickListener(this)//定时
        // Hands run() to the timer; ticks only happen while the timer is started.
        mTimerTask.setUpdateProgressTask(this)
    }

    /**
     * The title is set before loading, and any exception from loading or starting is swallowed, so
     * the label can name a chapter that is not playing.
     */
    private fun onPlayNews(position: Int) {
        val news = list[position]
        binding!!.tvChapterName.text = news.title
        try {
            MediaHelper.setLocalDataSource(news)
            MediaHelper.start()
        } catch (e: Exception) {}
    }

    override fun setTitleView(): Int {
        return binding!!.appTitle.appTitle.id
    }

    override fun onClick(v: View?) {
        when (v!!.id) {
            R.id.iv_back_off -> MediaHelper.chapterBackOff(binding!!.playSeekBar)//后退
            R.id.iv_last -> //上一章
                lastActionEvent()
            // isPlaying() is compared with true, so a null result counts as not playing.
            R.id.iv_pause -> if (MediaHelper.isPlaying() == true) {
                onPlayerPause()//暂停
            } else {
                if (isCompletion) {
                    // After completion the player stays at the end, so playback is moved to 1
                    // before it resumes.
                    MediaHelper.seekTo(1)
                    isCompletion = false
                }
                onReStartPlay()//播放
            }
            R.id.iv_next -> //下一章
                nextActionEvent()
            R.id.iv_forward -> MediaHelper.chapterForward(binding!!.playSeekBar)//快进
            R.id.iv_list -> {
                //目录
                if (!JayCommonUtil.isFastClick()) {
                    // The chapter dialog opens only when list has items, and its callback index
                    // refers to list.
                    if (list.isNullOrEmpty()) return
                    val localChapter= LocalChapterListDialog()
                    localChapter.showDialogView(supportFragmentManager, localChapter,list)
                    localChapter.setPlayerChapter(object : LocalChapterListDialog.PlayerChapter{
                        override fun playerChapter(playerItem: Int, myList: ArrayList<NewsItem>) {
                            if (myList.isNullOrEmpty()) return
                            onPlayNews(playerItem)
                        }

                    })
                }
            }
            R.id.tv_speed ->//倍速
                if (!JayCommonUtil.isFastClick()) {
                    val localSpeed = SpeedDialog()
                    localSpeed.showDialogView(supportFragmentManager, localSpeed,true)
                    localSpeed.setOnSpeedClick(object : OnSpeedInterface{
                        // 这个方法回调播放当前倍速播放
                        override fun onSpeedClick(speed: String) {
                            // This only updates the label to the chosen speed string.
                            binding!!.linMenu.tvSpeed.text = speed
                        }
                    })
                }
            R.id.iv_time ->//定时
                if (!JayCommonUtil.isFastClick()) {
                    val localTimer = TimerDialog()
                    localTimer.showDialogView(supportFragmentManager, localTimer,true)
                }
        }
    }

    // 处理下一章的逻辑
    private fun nextActionEvent() {
        // Scans the whole list and keeps the last index whose id matches the playing item; -1
        // means nothing matched. Example: 3 items, playing index 2: nextPosition 3 is not below 3,
        // so the toast shows.
        var playPosition = -1
        val currentId = MediaHelper.getPlayInfo()?.id
        val size = list.size
        if (currentId != null) {
            if (size > 0) {
                for (i in 0 until size) {
                    if (list[i].id == currentId) {
                        playPosition = i
                    }
                }
            }
        }
        val nextPosition = playPosition + 1
        if (playPosition != -1 && nextPosition < list.size) {
            try {
                onPlayNews(nextPosition)
            } catch (e: Exception) {
            }
        } else {
            ToastKit.showShort("没有下一章了")
        }
    }
    //处理上一章的逻辑
    private fun lastActionEvent() {
        var playPosition = -1
        val currentId = MediaHelper.getPlayInfo()?.id
        val size = list.size
        if (currentId != null) {
            if (size > 0) {
                for (i in 0 until size) {
                    if (list[i].id == currentId) {
                        playPosition = i
                    }
                }
            }
        }
        // Example: playing index 0 gives -1, which fails the check and shows the toast; an
        // unmatched item gives -1 as well.
        val nextPosition = playPosition - 1
        if (playPosition != -1 && nextPosition > -1) {
            try {
                onPlayNews(nextPosition)
            } catch (e: Exception) {
            }
        } else {
            ToastKit.showShort("没有上一章了")
        }
    }

    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        if (fromUser) {
            // Runs only for user drags; during playback run() updates the time label.
            binding!!.tvPlayingTime.text =
                NumberHelp().stringForTime(MediaHelper.currentPosition().toInt())
        }
    }

    override fun onStartTrackingTouch(seekBar: SeekBar?) {
        // Pauses run()'s seek bar updates until onStopTrackingTouch.
        isUseSeek = false
    }

    override fun onStopTrackingTouch(seekBar: SeekBar?) {
        // Seeking happens on release only, and dropping the thumb exactly at the duration marks
        // the chapter as finished.
        MediaHelper.seekTo(seekBar!!.progress)
        isCompletion = seekBar.progress == MediaHelper.duration()
        isUseSeek = true
    }
    // 播放开始/完成  设置totalTime和seekBar的进度值
    private fun setSeekBarValue(isStart: Boolean) {
        // The seek bar max is the duration, so the progress values from currentPosition and seekTo
        // share one scale.
        val totalTime = MediaHelper.duration().toInt()
        binding!!.playSeekBar.max = totalTime
        binding!!.tvPlayTime.text = NumberHelp().stringForTime(totalTime)
        if (isStart) {
            binding!!.tvPlayingTime.text=getString(R.string.init_time)
        }
    }

    /**
     * 网络时缓存的进度条
     */
    override fun onBufferingPosition(position: Int) {
        // Shows buffered media as the seek bar's secondary progress.
        binding!!.playSeekBar.secondaryProgress=position
    }


     //播放暂停
    override fun onStopPlay() {
        // Stops the progress ticks, shows the pause icon and pauses the player; onError and
        // onPlayCompletion both route through here.
        mTimerTask.stopToUpdateProgress()
        binding!!.linControl.ivPause.setImageDrawable(getDrawable(RouteUtils.getThemSelectedImage(R.mipmap.ic_pause_menu)))
        MediaHelper.pause()
    }

    //重新播放
    fun onReStartPlay() {
        //当前播放内容不为空 并且暂停状态
        if (MediaHelper.getPlayInfo() != null && MediaHelper.isPlaying()==false) {
            mTimerTask.startToUpdateProgress()
            binding!!.linControl.ivPause.setImageDrawable(getDrawable(RouteUtils.getThemSelectedImage(R.mipmap.ic_play_menu)))
            setSeekBarValue(false)
            MediaHelper.start()
        }
    }

    // 开始播放
    override fun onStartPlay() {
        // Called when a new item starts: clears the completion flag, restarts the ticks and resets
        // the elapsed label to the initial time.
        isCompletion = false
        mTimerTask.startToUpdateProgress()
        binding!!.linControl.ivPause.setImageDrawable(getDrawable(RouteUtils.getThemSelectedImage(R.mipmap.ic_play_menu)))
        setSeekBarValue(true)
        MediaHelper.start()
    }

    // 异常处理
    override fun onError() {
        onStopPlay()
    }

    // 播放结束
    override fun onPlayCompletion() {
        // The elapsed label is pinned to the full duration because the timer has stopped.
        onStopPlay()
        isCompletion = true
        binding!!.tvPlayingTime.text = NumberHelp().stringForTime(MediaHelper.duration().toInt())
        // 播放结束后是否播当前章节
        if ("播完当前章节" != Constance.PLAYERTIMER_NEWS) {
            nextActionEvent()
        }
    }

    /*手动暂停*/
    private fun onPlayerPause() {
        mTimerTask.stopToUpdateProgress()
        binding!!.linControl.ivPause.setImageDrawable(getDrawable(RouteUtils.getThemSelectedImage(R.mipmap.ic_pause_menu)))
        MediaHelper.pause()
    }

    override fun initPostApi() {

    }

    override fun observeViweModel() {

    }

    /**
     * Timer tick: copies the player position to the seek bar and label unless the thumb is being
     * dragged.
     */
    override fun run() {
        val currentTime = MediaHelper.currentPosition().toInt()
        // 是否在拖拽进度条
        if (isUseSeek) {
            binding!!.playSeekBar.progress = currentTime
            binding!!.tvPlayingTime.text = NumberHelp().stringForTime(currentTime)
        }
    }

    /**
     * Releases the player and resets the shared timer, speed label and playback speed, so the next
     * session starts at 1.0 X with no timer. Skipped when a newer player screen is already active.
     */
    override fun onDestroy() {
        // The tick task is removed first so that run() no longer touches the views after
        // destruction.
        mTimerTask.removeUpdateProgressTask()
        val replaced = ActivityUtils.getActivityList().any {
            // Compares by identity and ignores finishing instances, so only a live, different
            // player screen counts as a replacement.
            it is LocalBookPlayActivity && it !== this && !it.isFinishing
        }
        if (!replaced) {
            MediaHelper.releaseMediaPlayer()
            Constance.PLAYERTIMER_NEWS= ""
            Constance.PLAYERSPEED="1.0 X"
            MediaHelper.setPlaySpeed(1.0F)
        }
        super.onDestroy()
    }

}
