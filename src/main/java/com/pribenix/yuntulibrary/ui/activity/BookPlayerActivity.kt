/*
 * Drives the audio playback screen for one book or collection item: it reads the book and chapter
 * ids from the intent, loads book details, and uses them to fetch the chapter list and the current
 * chapter, which is turned into a SongInfo and handed to the StarrySky player. Player callbacks
 * switch the play/pause icon and start or stop a TimerTaskManager task that calls run() to poll
 * position, buffer and duration into the seek bar and time labels. The isUseSeek flag keeps that
 * polling from overwriting the bar while the user drags it, and isInit lets the first seek bar
 * maximum be set only once. The isCollection flag picks the GC variant of every view-model request
 * throughout. On destroy, the listener and progress task are removed before the floating view is
 * opened.
 */
package com.pribenix.yuntulibrary.ui.activity

import android.view.View
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import android.widget.SeekBar

import androidx.recyclerview.widget.GridLayoutManager

import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ObjectUtils
import com.lzx.starrysky.StarrySky
import com.lzx.starrysky.control.OnPlayerEventListener
import com.lzx.starrysky.provider.SongInfo
import com.lzx.starrysky.utils.TimerTaskManager
import com.pribenix.yuntulibrary.R
import com.pribenix.yuntulibrary.base.BaseActivity
import com.pribenix.yuntulibrary.databinding.ActivityBookPlayerBinding
import com.pribenix.yuntulibrary.event.StatisticsEntity
import com.pribenix.yuntulibrary.event.StatisticsEnum
import com.pribenix.yuntulibrary.event.StatisticsEventHelper
import com.pribenix.yuntulibrary.interfaces.OnItemClickListener
import com.pribenix.yuntulibrary.interfaces.OnSpeedInterface
import com.pribenix.yuntulibrary.ui.dialog.ChapterListDialog
import com.pribenix.yuntulibrary.ui.dialog.NotesSendDialog
import com.pribenix.yuntulibrary.ui.dialog.PlayModelDialog
import com.pribenix.yuntulibrary.ui.dialog.SpeedDialog
import com.pribenix.yuntulibrary.ui.dialog.TimerDialog
import com.pribenix.yuntulibrary.ui.entity.BookDetailsEntity
import com.pribenix.yuntulibrary.ui.entity.ChapterItemEntity
import com.pribenix.yuntulibrary.ui.entity.NotesSendDataEntity
import com.pribenix.yuntulibrary.ui.weight.ViewUtils
import com.pribenix.yuntulibrary.utils.AppManger
import com.pribenix.yuntulibrary.utils.Constance
import com.pribenix.yuntulibrary.utils.GlideUtil
import com.pribenix.yuntulibrary.utils.JayCommonUtil
import com.pribenix.yuntulibrary.utils.NumberHelp
import com.pribenix.yuntulibrary.utils.PlayBookUtils
import com.pribenix.yuntulibrary.utils.PlayModelHelper
import com.pribenix.yuntulibrary.utils.RouteUtils
import com.pribenix.yuntulibrary.utils.ToastKit
import com.pribenix.yuntulibrary.utils.VersionEventHelper
import com.pribenix.yuntulibrary.viewmodel.NotesViewModel

import unnamed.TabHomeViewModel
import unnamed.YouLikeAdapter

/**
 * 书籍播放页
 */
class BookPlayerActivity : BaseActivity<ActivityBookPlayerBinding>(), View.OnClickListener, OnPlayerEventListener, Runnable, SeekBar.OnSeekBarChangeListener {

    /**
     * Number of chapters taken from the book statistics; used as the page size so the chapter list
     * request asks for every chapter on one page.
     */
    private var albumSongCount = 0
    private var bookDetailsEntity: BookDetailsEntity? = null
    /**
     * Chooses between the regular book requests and the GC (collection) variants, and selects the
     * statistics type 2 versus 1 when an item is collected.
     */
    private var isCollection = false
    private var notesViewModel: NotesViewModel = NotesViewModel()
    private val youLikeAdapter: YouLikeAdapter = YouLikeAdapter()
    private val viewModel: TabHomeViewModel = TabHomeViewModel()
    /**
     * Book id from the intent; -1 means none was passed, and initUI then closes the screen.
     */
    private var bookId: Long = -1
    /**
     * Resume position from the intent, in seconds, because it is multiplied by 1000 before
     * seeking; -1 means no resume position, so playback keeps whatever position the player
     * reports.
     */
    private var volumeValue = -1
    private var mTimerTask: TimerTaskManager = TimerTaskManager()
    /**
     * False while the user drags the seek bar, so run() stops writing polled progress into it
     * until the drag ends.
     */
    private var isUseSeek = true
    /**
     * True until the seek bar maximum has been set once from the playing song; setSeekBar and
     * setSeekBarValue both clear it.
     */
    private var isInit = true
    /**
     * Chapter the resume position belongs to; volumeValue is applied only when the chapter being
     * shown matches this id.
     */
    private var historyId: Long = -1

    override fun initUI() {
        binding!!.playSeekBar.progressDrawable =
            getDrawable(RouteUtils.getThemSelectedImage(R.drawable.bg_ra_seekbar))
        chapterId = intent.getLongExtra("chapterIdString", -1)
        historyId = intent.getLongExtra("historyId", -1)
        volumeValue = intent.getIntExtra("volumeValue", -1)
        bookId = intent.getLongExtra("bookIdString", -1)
        isCollection = intent.getBooleanExtra("collection", false)
        // Both ids are required to load anything, so the screen finishes before any view is bound
        // to data; return skips the rest of the setup.
        if (bookId == -1L || chapterId == -1L) {
            finish()
            return
        }
        binding!!.linMenu.tvSpeed.text = Constance.PLAYERSPEED
        binding!!.linYouLike.rvYouLike.layoutManager = GridLayoutManager(this, 4)
        binding!!.linYouLike.rvYouLike.adapter = youLikeAdapter
        // App versions 2 and 3 recolor the speed and collect labels and the seek bar thumb to the
        // theme color.
        if (AppManger().appVersion == 2||AppManger().appVersion == 3) {
            binding!!.linMenu.tvSpeed.setTextColor(resources.getColor(RouteUtils.getThemColor()))
            binding!!.linMenu.tvCollect.setTextColor(resources.getColor(RouteUtils.getThemColor()))
            binding!!.playSeekBar.thumb =
                RouteUtils.getThemShapeColor(R.drawable.bg_ra_seekbar_radius)
        }
        // Without consent to personalization, the "you may like" recommendation block is hidden,
        // although initPostApi still requests its data.
        if (!AppManger().agreePersonalization){
            binding!!.linYouLike.root.visibility = View.GONE
        }

        // Shows the icon of the stored play mode so the button matches the mode already in effect
        // when the screen opens.
        when (Constance.playModel) {
            PlayModelHelper.PLAY_ORDER ->
                binding!!.linMenu.ivPlayOrder.setImageResource(R.mipmap.ic_play_order)
            PlayModelHelper.PLAY_CHAPTER ->
                binding!!.linMenu.ivPlayOrder.setImageResource(R.mipmap.ic_play_chapter)
            PlayModelHelper.PLAY_BOOK ->
                binding!!.linMenu.ivPlayOrder.setImageResource(R.mipmap.ic_play_book)
            PlayModelHelper.PLAY_RANDOM_CHAPTER ->
                binding!!.linMenu.ivPlayOrder.setImageResource(R.mipmap.ic_play_random_chapter)
            PlayModelHelper.PLAYER_RANDOM_BOOK ->
                binding!!.linMenu.ivPlayOrder.setImageResource(R.mipmap.ic_play_random_book)
        }
    }

    override fun initListener() {
        binding!!.appTitle.ivTitleBack.setOnClickListener {
            finish()
        }

        // Both the loading icon and its label trigger the same spin-and-reload of the
        // recommendations.
        binding!!.linYouLike.ivLoading.setOnClickListener {
            loadingView()
        }

        binding!!.linYouLike.tvLoading.setOnClickListener {
            loadingView()
        }

        youLikeAdapter.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(view: View?, viewType: Int, data: Any?, p: Int) {
                BookDetailsActivity().getInstance(this@BookPlayerActivity,youLikeAdapter.getItem(p)!!.id)
            }
        })

        binding!!.linControl.ivBackOff.setOnClickListener(this)
        binding!!.linControl.ivLast.setOnClickListener(this)
        binding!!.linControl.ivPause.setOnClickListener(this)
        binding!!.linControl.ivNext.setOnClickListener(this)
        binding!!.linControl.ivForward.setOnClickListener(this)
        binding!!.playSeekBar.setOnSeekBarChangeListener(this)
        // Registers this activity for player callbacks; onDestroy unregisters it, so the two calls
        // must stay paired.
        StarrySky.with().addPlayerEventListener(this)
        // run() becomes the periodic progress task; it only runs between startToUpdateProgress and
        // stopToUpdateProgress calls in the player callbacks.
        mTimerTask.setUpdateProgressTask(this)

        binding!!.linMenu.ivList.setOnClickListener(this)
        binding!!.linMenu.rlCollect.setOnClickListener(this)
        binding!!.linMenu.tvSpeed.setOnClickListener(this)
        binding!!.linMenu.ivTime.setOnClickListener(this)
        binding!!.linMenu.ivPlayOrder.setOnClickListener(this)
        binding!!.linMenu.ivComment.setOnClickListener(this)
    }

    override fun initPostApi() {
        // Collection items fetch their resource data directly, while books first need a location
        // check and pass the location pair to the detail request; if the check fails, only a
        // status event is sent and no detail arrives.
        if (isCollection) {
            booViewModel.ytysGcResourceImage(bookId)
        } else {
            VersionEventHelper.checkLocation {
                if (it) {
                    booViewModel.ytysBookDetail(bookId,AppManger().location.first,AppManger().location.second)
                } else {
                    VersionEventHelper.onSendStatus()
                }
            }
        }
        // Requests 8 recommended items for the four-column grid.
        viewModel.ytysMyLike(8)
    }

    override fun observeViweModel() {
        // Fires when one chapter's data arrives, after the initial load, a chapter list pick, or a
        // next/previous switch; it is ignored until book details exist because the SongInfo is
        // built from both.
        booViewModel.sequelGetLiveData.observe(this) {
            if (ObjectUtils.isNotEmpty(it) && bookDetailsEntity!=null) {
                binding!!.tvChapterName.text = it.name
                // Focus is requested after 500 ms, likely so the single-line chapter name can
                // scroll as a marquee once laid out.
                binding!!.tvChapterName.postDelayed({
                    binding!!.tvChapterName.requestFocus()
                }, 500)
                //切换歌曲，设置下一首或上一首的歌曲播放地址
                val info: SongInfo? = PlayBookUtils().instance()?.getSonInfo(
                    it, bookDetailsEntity!!, isCollection
                )
                onRefreshUI(info)
            }
        }

        viewModel.myLikeLiveData.observe(this) {
            if (ObjectUtils.isNotEmpty(it)) {
                youLikeAdapter.setNewData(it)
            }
        }

        // Searches the full chapter list for the history chapter; when it is found, chapterId is
        // set to that same id, so the chapter being resumed becomes the current one.
        booViewModel.sequelListLiveData.observe(this) {
            var list: MutableList<ChapterItemEntity> = it.`page`.list as MutableList<ChapterItemEntity>
            if (list.isNotEmpty()) {
                for (itx in list) {
                    if (itx.id == historyId) {
                        chapterId = itx.id
                        binding!!.tvChapterName.postDelayed({
                            binding!!.tvChapterName.requestFocus()
                        }, 500)
                    }
                }
            }
        }

        booViewModel.collectInsertLiveData.observe(this) {
            ToastKit.showShort(R.string.book_add_collected)
            // Statistics type is 2 for collection items and 1 for books.
            StatisticsEventHelper.pushEvent(
                StatisticsEntity(
                    if (isCollection) 2 else 1,
                    StatisticsEnum.COLLECT
                )
            )
            binding!!.linMenu.ivCollect.setImageDrawable(getDrawable(R.mipmap.ic_collect_act_menu))
        }

        // Book detail and collection resource responses both end in refreshCollect, so the rest of
        // the loading runs the same way for either source.
        booViewModel.bookDetailLiveData.observe(this) {
            if (it != null) {
                AppManger.bookDetailsEntity = it
                refreshCollect(it)
            }
        }
        booViewModel.collectionResourceLiveData.observe(this){
            if (it != null) {
                try {
                    // A collection resource is copied into a BookDetailsEntity with only cover,
                    // id, statistics, name, summary and collected set; any exception during the
                    // copy is swallowed and the screen stays unfilled.
                    var bookDetailsEntity = BookDetailsEntity()
                    bookDetailsEntity.cover = it.cover
                    bookDetailsEntity.id = it.id
                    bookDetailsEntity.statistics = it.statistics
                    bookDetailsEntity.name = it.name
                    bookDetailsEntity.summary = it.summary
                    bookDetailsEntity.collected = it.collected
                    AppManger.bookDetailsEntity = bookDetailsEntity
                    refreshCollect(bookDetailsEntity)
                }catch (e:Exception){ }
            }
        }

        notesViewModel.mutableLiveData.observe(this) {
            ToastKit.showLong(R.string.notes_success)
        }
    }

    /**
     * Stores the shared book entity, then asks for the current chapter (which drives playback
     * through sequelGetLiveData) and for the full ascending chapter list, then fills the cover,
     * blurred background and titles. Example: with 120 chapters in statistics, the list request is
     * page 1 with size 120, so every chapter comes back at once.
     */
    private fun refreshCollect(bookDetailsEntitys : BookDetailsEntity){
        if (ObjectUtils.isNotEmpty(bookDetailsEntitys)) {
            // Later statistics events are tagged with this book id.
            Constance.statisticsEventResourceId = bookDetailsEntitys.id
            if (isCollection){
                booViewModel.ytysGCSequelGetList(chapterId, "0")
            }else{
                booViewModel.ytysSequelGetList(chapterId, "0")
            }
            bookDetailsEntity = bookDetailsEntitys
            albumSongCount = bookDetailsEntitys.statistics.sequels

            if (isCollection){
                booViewModel.ytysGCSequelList(
                    1,
                    albumSongCount,
                    false,
                    "ASC",
                    bookId.toString(),
                    "AUDIO"
                )
            }else{
                booViewModel.ytysSequelList(
                    1,
                    albumSongCount,
                    false,
                    "ASC",
                    bookId.toString(),
                    "AUDIO"
                )
            }

            // Draws the cover as the background with a transform strength of 40, and as a rounded
            // image in the foreground.
            GlideUtil.loadTransImage(
                this,
                bookDetailsEntitys.cover,
                binding!!.ivBg,
                40
            )
            GlideUtil.loadRoundImage(
                this,
                bookDetailsEntitys.cover,
                binding!!.ivBookImg
            )
            binding!!.tvBookName.text = bookDetailsEntitys.name
            binding!!.appTitle.tvTitle.text = bookDetailsEntitys.name

            // Only the collected state sets the filled icon; an uncollected book keeps the layout
            // default.
            if (bookDetailsEntitys.collected) {
                binding!!.linMenu.ivCollect.setImageDrawable(getDrawable(R.mipmap.ic_collect_act_menu))
            }
        }
    }

    override fun setTitleView(): Int {
        return binding!!.appTitle.appTitle.id
    }

    /**
     * When the sleep timer is set to "stop after the current chapter", playback is paused, the
     * timer is cleared so it fires only once, and progress polling stops; otherwise the inherited
     * completion handling moves on.
     */
    private fun onPlayComplet() {
        if ("播完当前章节" == Constance.PLAYERTIMER) {
            PlayBookUtils().instance()?.pauseMusic()
            Constance.PLAYERTIMER = ""
            binding!!.linControl.ivPause.setImageDrawable(getDrawable(RouteUtils.getThemSelectedImage(R.mipmap.ic_pause_menu)))
            mTimerTask.stopToUpdateProgress()
            return
        }
        onPlayCompletView()
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.iv_back_off -> {
                chapterBackOff()
            }

            R.id.iv_last -> {
                onPlayerPreView()
            }

            // Does nothing when no song is loaded; otherwise it toggles between pause and resume
            // based on the player's playing state.
            R.id.iv_pause -> {
                if (StarrySky.with().nowPlayingSongInfo != null) {
                    if(PlayBookUtils().instance()?.isPlaying()==true){
                        StarrySky.with().pauseMusic()
                    }else{
                        PlayBookUtils().instance()?.rePlayMusic()
                    }
                }
            }

            R.id.iv_next -> {
                onPlayerNextView()
            }

            R.id.iv_forward -> {
                chapterForward()
            }

            R.id.iv_play_order -> {
                // Each dialog button is guarded by the fast-click check so that a double tap does
                // not open two dialogs.
                if (!JayCommonUtil.isFastClick()) {
                    val dialog = PlayModelDialog()
                    dialog.showDialogView(supportFragmentManager, dialog, Any())
                    dialog.setOnPlayModelListener(object : PlayModelDialog.OnPlayModelListener {
                        override fun onPlayModelListener(image: Int) {
                            binding!!.linMenu.ivPlayOrder.setImageResource(image)
                        }
                    })
                }
            }

            R.id.tv_speed -> {
                if (!JayCommonUtil.isFastClick()) {
                    val dialog = SpeedDialog()
                    dialog.showDialogView(supportFragmentManager, dialog, false)
                    dialog.setOnSpeedClick(object : OnSpeedInterface {
                        override fun onSpeedClick(speed: String) {
                            binding!!.linMenu.tvSpeed.text = speed
                        }
                    })
                }
            }

            R.id.iv_time -> {
                if (!JayCommonUtil.isFastClick()) {
                    val dialog = TimerDialog()
                    dialog.showDialogView(supportFragmentManager, dialog, false)
                }
            }

            R.id.iv_list -> {
                // The chapter dialog opens only when a chapter list exists; picking a chapter
                // updates chapterId and requests that chapter, and sequelGetLiveData then switches
                // playback.
                if (!JayCommonUtil.isFastClick() && chapterList.isNotEmpty()) {
                    val dialog = ChapterListDialog()
                    dialog.showDialogView(supportFragmentManager, dialog, chapterList)
                    dialog.setPlayerChapter(object : ChapterListDialog.PlayerChapter {
                        override fun playerChapter(playerItem: Int, chapterId: Long?) {
                            if(chapterId!=null){
                                this@BookPlayerActivity.chapterId = chapterId
                                if (isCollection){
                                    booViewModel.ytysGCSequelGetList(this@BookPlayerActivity.chapterId, "0")
                                }else{
                                    booViewModel.ytysSequelGetList(this@BookPlayerActivity.chapterId, "0")
                                }

                            }
                        }
                    })
                }
            }

            R.id.iv_comment -> {
                if (!JayCommonUtil.isFastClick()) {
                    val dialog = NotesSendDialog()
                    // The note dialog gets the current chapter; the note is saved only once book
                    // details have loaded, against the book id and the chapter id at send time.
                    dialog.showDialogView(supportFragmentManager, dialog, NotesSendDataEntity(isCollection,chapterId))
                    dialog.setOnSendNotesListener1(object : NotesSendDialog.OnSendNotesListener{
                        override fun onSendNotesListener(content: String) {
                            if (bookDetailsEntity!=null){
                                if (!isCollection){
                                    notesViewModel.ytysNotesSave(content, bookDetailsEntity!!.id, chapterId)
                                }else{
                                    notesViewModel.ytysGCNotesSave(content, bookDetailsEntity!!.id, chapterId)
                                }
                            }
                        }

                    })
                }
            }

            R.id.rl_collect -> {
                // Collecting is skipped when the icon already shows the collected image, so the
                // icon itself records the collected state; the label is shown for 1000 ms and
                // hidden only if the activity is still alive.
                if (!ViewUtils.isSameId(this,binding!!.linMenu.ivCollect,R.mipmap.ic_collect_act_menu)){
                    binding!!.linMenu.tvCollect.visibility = View.VISIBLE
                    bookDetailsEntity?.let {
                        if (isCollection){
                            booViewModel.ytysGcCollectInsert(it.id)
                        }else{
                            booViewModel.ytysCollectInsert(it.id)
                        }
                    }
                    binding!!.linMenu.tvCollect.postDelayed({
                        if (ActivityUtils.isActivityAlive(this)) {
                            binding!!.linMenu.tvCollect.visibility = View.GONE
                        }
                    }, 1000)
                }
            }
        }
    }

    /**
     * Polled by the timer task: copies the player position, buffered position and duration into
     * the seek bar and both time labels, but only while the user is not dragging.
     */
    override fun run() {
        val currentPosition: Int =
            StarrySky.with().playingPosition.toInt()
        val bufferedPosition =
            StarrySky.with().bufferedPosition.toInt()
        val duration =
            StarrySky.with().duration.toInt()
        if (isUseSeek) {
            binding!!.playSeekBar.progress = currentPosition
            binding!!.playSeekBar.max = duration
            binding!!.playSeekBar.secondaryProgress = bufferedPosition
            binding!!.tvPlayingTime.text = NumberHelp().stringForTime(currentPosition)
            binding!!.tvPlayTime.text = NumberHelp().stringForTime(duration)
        }
    }

    /**
     * During a drag, only the elapsed label follows the thumb; the player is not sought until the
     * drag ends.
     */
    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        if (fromUser) {
            val duration = StarrySky.with().duration.toInt()
            binding!!.tvPlayingTime.text = NumberHelp().stringForTime(progress)
            binding!!.tvPlayTime.text = NumberHelp().stringForTime(duration)
        }
    }

    override fun onStartTrackingTouch(seekBar: SeekBar?) {
        isUseSeek = false
    }

    /**
     * Seeks to the released thumb position and then re-enables polling, so the next run() reads
     * the new position.
     */
    override fun onStopTrackingTouch(seekBar: SeekBar?) {
        StarrySky.with().seekTo((seekBar!!.progress))
        isUseSeek = true
    }

    /**
     * Removing the progress task and the listener comes first so that no callback touches the
     * bindings of a destroyed activity.
     */
    override fun onDestroy() {
        mTimerTask.removeUpdateProgressTask()
        Constance.collection = false
        StarrySky.with().removePlayerEventListener(this)
        super.onDestroy()
        openFloatView()
    }

    /**
     * Shows the theme's play-state icon and starts polling; setSeekBarValue sets the bar maximum
     * the first time only.
     */
    override fun onPlayerStart() {
        setSeekBarValue()
        binding!!.linControl.ivPause.setImageDrawable(getDrawable(RouteUtils.getThemSelectedImage(R.mipmap.ic_play_menu)))
        mTimerTask.startToUpdateProgress()
    }

    override fun onPlayerPause() {
        binding!!.linControl.ivPause.setImageDrawable(getDrawable(RouteUtils.getThemSelectedImage(R.mipmap.ic_pause_menu)))
        mTimerTask.stopToUpdateProgress()
    }

    override fun onPlayerStop() {
        binding!!.linControl.ivPause.setImageDrawable(getDrawable(RouteUtils.getThemSelectedImage(R.mipmap.ic_pause_menu)))
        mTimerTask.stopToUpdateProgress()
    }

    override fun onMusicSwitch(songInfo: SongInfo) {}

    override fun onPlayCompletion(songInfo: SongInfo) {
        onPlayComplet()
    }

    override fun onBuffering() {

    }

    override fun onError(errorCode: Int, errorMsg: String) {
        mTimerTask.stopToUpdateProgress()
    }

    /**
     * Spins the loading icon once through 360 degrees about its center in 1000 ms at a constant
     * rate, keeping the final angle, and asks for 8 new recommendations.
     */
    private fun loadingView() {
        val animation = RotateAnimation(
            0f, 360f,
            Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f
        )

        val lin: LinearInterpolator = LinearInterpolator()
        animation.interpolator = lin

        animation.duration = 1000

        animation.repeatCount = 0

        animation.fillAfter = true
        binding!!.linYouLike.ivLoading.startAnimation(animation)

        viewModel.ytysMyLike(8)
    }

    /**
     * Makes the given SongInfo the current chapter: it updates chapterId, labels and bar from the
     * player, syncs the play/pause icon with the actual playing state, starts the song only if the
     * player is not already on it, and then applies any resume position through setSeekBar.
     */
    private fun onRefreshUI(songInfo: SongInfo?) {
        if (songInfo != null) {
            chapterId = songInfo.getSongId().toLong()
            val currentPosition: Int =
                StarrySky.with().playingPosition.toInt()
            val duration =
                songInfo.getDuration().toInt()
            binding!!.tvPlayTime.text = NumberHelp().stringForTime(duration)
            binding!!.tvChapterName.text = songInfo.artist
            binding!!.tvChapterName.postDelayed({
                binding!!.tvChapterName.requestFocus()
            }, 500)
            // Calls the player callbacks directly so that icon and polling match the state even
            // when no new start or pause event arrives.
            if (PlayBookUtils().instance()?.isPlaying()==true){
                onPlayerStart()
            }else{
                onPlayerPause()
            }
            binding!!.tvPlayingTime.text = NumberHelp().stringForTime(currentPosition)
            binding!!.playSeekBar.progress = currentPosition
            binding!!.playSeekBar.secondaryProgress =
                StarrySky.with().bufferedPosition.toInt()
            // Reopening the screen on the chapter already playing keeps its position instead of
            // restarting it.
            if (!StarrySky.with().isCurrMusicIsPlayingMusic(songInfo.getSongId())) {
                PlayBookUtils().instance()?.playMusicByInfo(songInfo)
            }
            setSeekBar()
        }
    }

    /**
     * 通过SongInfo 给SeekBar赋值
     */
    private fun setSeekBarValue() {
        // Runs once: the song duration is multiplied by 1000 for the bar maximum, so 300 becomes
        // 300000.
        if (isInit) {
            if (StarrySky.with().nowPlayingSongInfo != null) {
                binding!!.playSeekBar.max = StarrySky.with().nowPlayingSongInfo!!.duration.toInt() * 1000
                isInit = false
            }
        }
    }

    /**
     * Applies the resume position when one was passed. Example: volumeValue 95 on the history
     * chapter puts the bar at 95000 and seeks the player to 95000, then resumes playback if it is
     * paused. Clearing isInit keeps onPlayerStart from replacing this maximum later.
     */
    private fun setSeekBar() {
        if (StarrySky.with().nowPlayingSongInfo != null){
            if(-1 != volumeValue ){
                var duration = StarrySky.with().duration.toInt()
                binding!!.playSeekBar.max = duration
                if (historyId == chapterId){
                    binding!!.playSeekBar.progress = volumeValue * 1000
                    StarrySky.with().seekTo(volumeValue * 1000)
                }else{
                    binding!!.playSeekBar.progress = StarrySky.with().playingPosition.toInt() * 1000
                }
                val currentPosition: Int =
                    StarrySky.with().playingPosition.toInt()
                binding!!.tvPlayingTime.text = NumberHelp().stringForTime(currentPosition)
                if (!PlayBookUtils().isPlaying()){
                    PlayBookUtils().rePlayMusic()
                }
            }else{
                binding!!.playSeekBar.max = StarrySky.with().nowPlayingSongInfo!!.duration.toInt() * 1000
                binding!!.playSeekBar.progress = StarrySky.with().playingPosition.toInt() * 1000
            }
            isInit = false
        }else{
            // With no song loaded yet, only the labels and the bar are moved, and a seek is sent
            // for the history chapter.
            if(-1 != volumeValue){
                if (historyId==chapterId){
                    binding!!.tvPlayingTime.text = NumberHelp().stringForTime(volumeValue * 1000)
                    binding!!.playSeekBar.progress = volumeValue * 1000
                    StarrySky.with().seekTo(volumeValue * 1000)
                }
            }
        }
    }
}
