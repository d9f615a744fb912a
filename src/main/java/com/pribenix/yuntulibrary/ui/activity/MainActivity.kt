/*
 * Hosts the main tab screen. Four tab fragments share the fl_main container and are switched by
 * show and hide, a rotating play button mirrors the StarrySky player, and a timer task reports
 * play statistics and listening history while audio plays. On start it restores the last chapter
 * listened to through a chain of requests: history list, book detail, sequel list, then a single
 * sequel. Each observer issues the next call, and the chain ends with the chapter paused at its
 * saved position. UiMessages from elsewhere open the player, switch tabs, relaunch the app or show
 * version, tip and city dialogs, and onDestroy releases the listeners, receiver and timers set up
 * in initUI and initListener.
 */
package com.pribenix.yuntulibrary.ui.activity

import android.content.IntentFilter
import android.view.View
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.ObjectUtils
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.UiMessageUtils
import com.lzx.starrysky.StarrySky
import com.lzx.starrysky.control.OnPlayerEventListener
import com.lzx.starrysky.provider.SongInfo
import com.lzx.starrysky.utils.TimerTaskManager
import com.pribenix.yuntulibrary.R
import com.pribenix.yuntulibrary.base.BaseActivity
import com.pribenix.yuntulibrary.base.BaseApplication
import com.pribenix.yuntulibrary.base.BaseDialog
import com.pribenix.yuntulibrary.broadcast.SongBroadcastReceiver
import com.pribenix.yuntulibrary.databinding.ActivityMainBinding
import com.pribenix.yuntulibrary.event.StatisticsEntity
import com.pribenix.yuntulibrary.event.StatisticsEnum
import com.pribenix.yuntulibrary.event.StatisticsEventHelper
import com.pribenix.yuntulibrary.ui.dialog.TipDialog
import com.pribenix.yuntulibrary.ui.dialog.VersionTipDialog
import com.pribenix.yuntulibrary.ui.entity.AudioEntity
import com.pribenix.yuntulibrary.ui.entity.BookDetailsEntity
import com.pribenix.yuntulibrary.ui.entity.ChapterItemEntity
import com.pribenix.yuntulibrary.ui.entity.LocationCityEntity
import com.pribenix.yuntulibrary.ui.fragment.TabBookShelfFragment
import com.pribenix.yuntulibrary.ui.fragment.TabClassFragment
import com.pribenix.yuntulibrary.ui.weight.TabButton
import com.pribenix.yuntulibrary.utils.AppCheckVersionUtils
import com.pribenix.yuntulibrary.utils.AppManger
import com.pribenix.yuntulibrary.utils.Constance
import com.pribenix.yuntulibrary.utils.GlideUtil
import com.pribenix.yuntulibrary.utils.HandlerTimerUtil
import com.pribenix.yuntulibrary.utils.PlayBookUtils
import com.pribenix.yuntulibrary.utils.RouteUtils
import com.pribenix.yuntulibrary.utils.ToastKit
import com.pribenix.yuntulibrary.utils.VersionEnum
import com.pribenix.yuntulibrary.utils.VersionEventHelper
import com.pribenix.yuntulibrary.viewmodel.HistoryViewModel
import com.pribenix.yuntulibrary.viewmodel.SearchViewModel
import java.text.DecimalFormat
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

class MainActivity : BaseActivity<ActivityMainBinding>(), OnPlayerEventListener,
    UiMessageUtils.UiMessageCallback {

    private var mTabBookShelfFragment: TabBookShelfFragment? = null            //书架
    /**
     * Typed as Fragment because RouteUtils.jumpTabFilter supplies it; it is created the first time
     * tab 1 is selected.
     */
    private var mTabBookStoreFragment: Fragment? = null            //书城
    /**
     * Also built by RouteUtils.jumpTabFilter, with route 3 for tab 4.
     */
    private var mTabMeFragment: Fragment? = null                      //我的
    private var mTabClassFragment: TabClassFragment? = null                   //分类

    /**
     * Registered in initBrodcast for the play, next and previous actions and unregistered in
     * onDestroy.
     */
    private var songBroadcastReceiver = SongBroadcastReceiver()

    /**
     * Order matters: positions 0 to 3 are shelf, store, class and me, and replaceFragment reads
     * them by index, so the list must be filled before the first replaceFragment call.
     */
    private var buttonList = ArrayList<View>()

    /**
     * Sends the version push, settings and public key requests; only the version push result is
     * observed here.
     */
    private val viewMode = SearchViewModel()

    //标注进度
    private val mTimerTask = TimerTaskManager()

    /**
     * Supplies the history list that starts the restore chain and receives the history inserts
     * from the progress task.
     */
    private val historyViewModel = HistoryViewModel()

    /**
     * True while a tip dialog is open; onShowTipDialog checks and clears it.
     */
    private var isAddDialog = false

    /**
     * False until the play button is first tapped; onPlay reads it to choose between the saved
     * entry and the current player item.
     */
    private var isInitPlay = false

    /**
     * One full turn pivoting on the view's center; loadingView configures it and onResume runs it
     * on the play button while audio plays.
     */
    private val animation = RotateAnimation(
        0f, 360f,
        Animation.RELATIVE_TO_SELF, 0.5f,
        Animation.RELATIVE_TO_SELF, 0.5f
    )

    /**
     * Set by the book detail observer and read by the sequel observer, so it stays null until that
     * response arrives.
     */
    private var bookDetailsEntity: BookDetailsEntity? = null        //书本详情
    /**
     * Resume position in seconds taken from the saved history; when a response has no history, it
     * keeps its previous value.
     */
    private var progressValue = 0                                 //进度条

    override fun initUI() {
        // The list is filled only once so that a second call to initUI does not add the buttons
        // twice.
        if (buttonList.isEmpty()) {
            buttonList.add(binding!!.rbTabBookShelf)
            buttonList.add(binding!!.rbTabBookStore)
            buttonList.add(binding!!.rbTabClass)
            buttonList.add(binding!!.rbTabMe)
            if (RouteUtils.isHideMainFloatWindow()) {                   //隐藏浮窗
                binding!!.frameLayout.visibility = View.VISIBLE
            }
        }
        // Opens the store tab by default; this reads buttonList[1], which the block above has just
        // filled.
        replaceFragment(1)
        Unit.showLogin()
        // Only configures the animation; onResume starts and stops it.
        loadingView()
        initBrodcast()
        // The history request is delayed by one second so it starts after the first tab is on
        // screen.
        binding!!.tabGroup.postDelayed({
            showHistoryWindow()
        }, 1000L)
        // Paired with HandlerTimerUtil.onStopTimer in onDestroy.
        HandlerTimerUtil.startTimer()
    }

    override fun initPostApi() {
        //版本检测
        viewMode.ytysVersionPush()
        viewMode.ytysGCSettingConfig()
        viewMode.ytysPublicKey()
    }

    override fun observeViweModel() {
        // An update is offered whenever the pushed version string differs from the installed one,
        // whether higher or lower, and a source is present.
        viewMode.versionPushLiveData.observe(this) { data ->
            //强制更新
            if (ObjectUtils.isNotEmpty(data) && data.version != AppUtils.getAppVersionName() && !StringUtils.isEmpty(data.source)) {
                AppCheckVersionUtils.upData(this, data)
            }
        }

        //历史播放记录
        historyViewModel.historyListLiveData.observe(this) { historyList ->
            if (!historyList.isNullOrEmpty()) {
                // The book detail request needs the current coordinates, so it is sent only after
                // the location check passes.
                VersionEventHelper.checkLocation {
                    if (it) {
                        // The first history entry is used, and the stored coordinates are
                        // converted to Double for the request.
                        booViewModel.ytysBookDetail(
                            historyList[0].resource.id,
                            AppManger().location.first.toDouble(),
                            AppManger().location.second.toDouble()
                        )
                    }
                }
            }
        }

        booViewModel.bookDetailLiveData.observe(this) {
            // Kept so the sequel observer can build the song info from it.
            bookDetailsEntity = it
            // The book id is passed as a string, and the list is limited to audio items.
            booViewModel.ytysSequelList(
                1,
                1,
                true,
                "ASC",
                bookDetailsEntity!!.id.toString(),
                "AUDIO"
            )
        }

        //续集单节信息
        booViewModel.sequelGetLiveData.observe(this) {
            // bookDetailsEntity comes from the book detail request, which has to finish before the
            // sequel list and then this single-chapter request are issued.
            if (ObjectUtils.isNotEmpty(it) && bookDetailsEntity != null) {
                try {
                    val values =
                        PlayBookUtils().instance()?.getSonInfo(it, bookDetailsEntity!!, it.isCollection)
                    values?.let {
                        // The restored chapter is loaded and then paused at once, so the app shows
                        // the last book without starting audio.
                        PlayBookUtils().playMusicByInfo(it)
                        StarrySky.with().pauseMusic()
                        // The seek is delayed by a second so it runs after the player has taken
                        // the new item; progressValue is in seconds, so 75 becomes 75000 ms.
                        binding!!.tabGroup.postDelayed({
                            PlayBookUtils().setProgressValue(progressValue * 1000L)
                        }, 1000)
                    }
                } catch (e: NullPointerException) {
                    // playback of the last chapter is skipped when its data is incomplete
                }
            }

            // This observer removes itself after the first delivery, so only one restored chapter
            // is queued per launch and later sequel results are not auto-played here.
            booViewModel.sequelGetLiveData.removeObservers(this)
        }

        //章节列表
        booViewModel.sequelListLiveData.observe(this) {
            // Only the first page holding one item is requested in ascending order, so chapterInfo
            // has at most one entry.
            var chapterInfo = it.page.list as ArrayList<ChapterItemEntity>                //章节列表
            // Assigned exactly once in each branch below.
            val chapterId: Long

            val histoyEntity = it.history

            // A saved history entry takes priority and also supplies the resume position; without
            // one, the first chapter of the list is used with no resume position.
            if (ObjectUtils.isNotEmpty(histoyEntity)) {
                // Only this branch updates progressValue.
                progressValue = histoyEntity.duration.toInt()
                chapterId = histoyEntity.id
            } else if (ObjectUtils.isNotEmpty(chapterInfo)) {
                chapterId = chapterInfo[0].id
            } else {
                chapterId = 0L
            }

            // Zero means neither history nor chapters exist, so no chapter request is made.
            if (chapterId != 0L) {
                booViewModel.ytysSequelGetList(chapterId, "0")
            }
        }
    }

    /**
     * The receiver decides what each action does; this method only declares which broadcasts reach
     * it.
     */
    private fun initBrodcast() {
        val intentFilter = IntentFilter()
        intentFilter.addAction("ACTION_PLAY_OR_PAUSE")
        intentFilter.addAction("ACTION_NEXT")
        intentFilter.addAction("ACTION_PRE")
        // Must be balanced by exactly one unregister, which onDestroy performs.
        registerReceiver(songBroadcastReceiver, intentFilter)
    }

    override fun initListener() {
        // Subscribes this activity to the player callbacks further down (onPlayerStart,
        // onPlayerPause and the others), which start and stop the progress task.
        StarrySky.with().addPlayerEventListener(this)
        // Removed again in onDestroy.
        UiMessageUtils.getInstance().addListener(this)
        binding!!.rbTabBookShelf.setOnClickListener {
            //书架
            replaceFragment(0)
        }
        binding!!.rbTabBookStore.setOnClickListener {
            //书城
            replaceFragment(1)
        }
        // The class tab uses tab number 3 and the me tab uses 4, matching the numbers checked in
        // replaceFragment.
        binding!!.rbTabClass.setOnClickListener {
            //分类
            replaceFragment(3)
        }
        binding!!.rbTabMe.setOnClickListener {
            //我的
            replaceFragment(4)
        }
        binding!!.rbTabPlay.setOnClickListener {
            //播放控制
            onPlay()
        }
        //进度条更新
        mTimerTask.setUpdateProgressTask {
            // Nothing is reported while playback is paused or stopped, even if the task is still
            // scheduled.
            if (StarrySky.with().isPlaying) {
                // The position is in milliseconds and truncated to Int, and dividing by 1000 gives
                // whole seconds.
                val currPlayPosition = StarrySky.with().playingPosition.toInt()
                val dutation = currPlayPosition / 1000

                // The progress task reports every 10 whole seconds of playback; with integer
                // division, 9999 ms gives 9 and 10000 ms gives 10, so a history insert carries
                // "10" as the elapsed interval.
                if (dutation % 10 == 0) {
                    // With the pattern "0" an Int formats as its plain digits, so result is "0"
                    // only when dutation is 0.
                    val format = DecimalFormat("0")
                    val result: String = format.format(dutation)
                    val songInfo = StarrySky.with().nowPlayingSongInfo
                    // A formatted value of "0" means playback is in its first second, which is
                    // counted as one play event instead of a history insert.
                    if ("0" == result) {
                        if (songInfo != null) {
                            StatisticsEventHelper.pushEvent(
                                StatisticsEntity(
                                    if (songInfo.isCollection) 2 else 1,
                                    StatisticsEnum.PLAY
                                )
                            )
                        } else {
                            StatisticsEventHelper.pushEvent(StatisticsEntity(1, StatisticsEnum.PLAY))
                        }
                    } else {
                        songInfo?.let {
                            // The raw millisecond position is stored so the last progress can be
                            // restored; the history insert below sends whole seconds.
                            AppManger().setLastPlayProgress(currPlayPosition.toLong())
                            // Collection items use the GC history endpoint and others the plain
                            // one; both take the same arguments.
                            if (songInfo.isCollection) {
                                historyViewModel.ytysGCHistoryInsert(
                                    dutation.toString(),
                                    "10",
                                    songInfo.songId,
                                    songInfo.albumId
                                )
                            } else {
                                historyViewModel.ytysHistoryInsert(
                                    dutation.toString(),
                                    "10",
                                    songInfo.songId,
                                    songInfo.albumId
                                )
                            }
                        }
                    }
                }
            }
        }
        // Started right away; the player callbacks below stop and restart it later.
        mTimerTask.startToUpdateProgress()
    }

    /**
     * Tabs are shown and hidden, never replaced, so each fragment keeps its state after its first
     * creation. Tab numbers are 0, 1, 3 and 4, not 0 to 3; they map to buttonList positions 0 to
     * 3, and any other number only hides every fragment.
     */
    private fun replaceFragment(tab: Int) {
        // A single transaction hides all tabs, shows or adds the chosen one and is committed once.
        val beginTransaction = supportFragmentManager.beginTransaction()
        // Every existing fragment is hidden first, so only the selected tab stays visible once the
        // transaction commits.
        hideFragment(beginTransaction)

        if (tab == 0) {
            if (mTabBookShelfFragment == null) {
                mTabBookShelfFragment = TabBookShelfFragment.newInstance()
                // The fragment is added only the first time and shown afterwards, and it stays in
                // the manager while other tabs are selected.
                beginTransaction.add(R.id.fl_main, mTabBookShelfFragment as TabBookShelfFragment)
                unSelected(buttonList[0].id)
            } else {
                beginTransaction.show(mTabBookShelfFragment as TabBookShelfFragment)
                unSelected(buttonList[0].id)
            }
        } else if (tab == 1) {
            if (mTabBookStoreFragment == null) {
                // Route 1 from RouteUtils decides which fragment the store tab holds.
                mTabBookStoreFragment = RouteUtils.jumpTabFilter(1)
                beginTransaction.add(R.id.fl_main, mTabBookStoreFragment!!)
                unSelected(buttonList[1].id)
            } else {
                beginTransaction.show(mTabBookStoreFragment!!)
                unSelected(buttonList[1].id)
            }
        } else if (tab == 3) {
            if (mTabClassFragment == null) {
                mTabClassFragment = TabClassFragment.newInstance()
                beginTransaction.add(R.id.fl_main, (mTabClassFragment as TabClassFragment))
                unSelected(buttonList[2].id)
            } else {
                beginTransaction.show((mTabClassFragment as TabClassFragment))
                unSelected(buttonList[2].id)
            }
        } else if (tab == 4) {
            if (mTabMeFragment == null) {
                // Route 3 is used here, for tab 4.
                mTabMeFragment = RouteUtils.jumpTabFilter(3)
                beginTransaction.add(R.id.fl_main, mTabMeFragment!!)
                unSelected(buttonList[3].id)
            } else {
                unSelected(buttonList[3].id)
                beginTransaction.show(mTabMeFragment!!)
            }
        }

        // commit schedules the transaction on the main thread instead of running it at once.
        beginTransaction.commit()
    }

    private fun showHistoryWindow() {
        // When the main float window is hidden, no history is requested, so the restore chain
        // never starts.
        if (!RouteUtils.isHideMainFloatWindow()) {
            historyViewModel.ytysHistoryList(1)
        }
    }

    private fun loadingView() {
        val lin = LinearInterpolator()
        animation.interpolator = lin
        animation.duration = 5000
        // A count of -1 repeats the rotation forever, one turn every 5 seconds at constant speed.
        animation.repeatCount = -1
        // fillAfter keeps the last rotated angle after the animation ends.
        animation.fillAfter = true
        // The play button image is replaced by the theme's variant of the play background.
        binding!!.rbTabPlay.setImageDrawable(getDrawable(RouteUtils.getThemSelectedImage(R.mipmap.ic_main_play_bg)))
    }

    /**
     * All tabs are cleared first and then the one matching id is checked, so exactly one TabButton
     * stays checked.
     */
    private fun unSelected(id: Int) {
        for (view in buttonList) {
            // Views that are not TabButton are skipped entirely, so the id only affects TabButton
            // entries.
            val isTabButton = view is TabButton
            if (isTabButton) {
                (view as TabButton).setChecked(false)
            }
            if ((id == view.id)) {
                if (isTabButton) (view as TabButton).setChecked(true)
            }
        }
    }

    private fun hideFragment(fragmentTransaction: FragmentTransaction) {
        // Only fragments that already exist are hidden; a null field means that tab was never
        // opened.
        if (mTabBookStoreFragment != null) {
            fragmentTransaction.hide(mTabBookStoreFragment!!)
        }
        if (mTabClassFragment != null) {
            fragmentTransaction.hide(mTabClassFragment as TabClassFragment)
        }
        if (mTabBookShelfFragment != null) {
            fragmentTransaction.hide(mTabBookShelfFragment as TabBookShelfFragment)
        }

        if (mTabMeFragment != null) {
            fragmentTransaction.hide(mTabMeFragment!!)
        }
    }

    override fun onBackPressed() {
        // Back sends the task to the background instead of finishing the activity, so playback and
        // its listeners keep running.
        moveTaskToBack(true)
    }

    override fun handleMessage(localMessage: UiMessageUtils.UiMessage) {
        // Each branch casts localMessage.object to the type its message id carries, and a mismatch
        // throws.
        if (localMessage.id == Constance.clickEvent) {
            val songInfo = StarrySky.with().nowPlayingSongInfo
            // Nothing opens when the player holds no item.
            songInfo?.let {
                BookPlayerActivity().getInstance(
                    this,
                    songInfo.trackNumber,
                    songInfo.bookId,
                    songInfo.isCollection
                )
            }
        } else if (localMessage.id == Constance.versionEvent) {
            // The restart is run a second later on its own thread, so this message handler returns
            // before the app is relaunched.
            val ses = Executors.newSingleThreadScheduledExecutor()
            // The relaunch runs on the executor's thread, not on the main thread.
            ses.schedule({ AppUtils.relaunchApp(true) }, 1000, TimeUnit.MILLISECONDS)
        } else if (localMessage.id == Constance.playEvent) {         //续集播放
            val activity = ActivityUtils.getTopActivity()
            // The player screen handles sequel playback itself, so nothing is done while it is on
            // top.
            if (activity is BookPlayerActivity) return
            val entity = localMessage.`object` as AudioEntity
            // The entity's own collection flag decides how it is converted.
            val info = PlayBookUtils().instance()?.getSonInfo(entity, entity.isCollection)
            if (info != null) {
                // A chapter that is already playing is not restarted; the float views are
                // refreshed in either case.
                if (!StarrySky.with().isCurrMusicIsPlayingMusic(info.songId)) {
                    PlayBookUtils().instance()?.playMusicByInfo(info)
                }
                Constance.floatViewList.forEach { it.updateEvent() }
            }
        } else if (localMessage.id == Constance.changeViewEvent) {
            // Switches back to the store tab.
            replaceFragment(1)
        } else if (localMessage.id == VersionEnum.EXPIRED.code) {            //强制弹窗
            // EXPIRED uses dialog type 0 and ENABLED uses type 1; the Boolean carried by the
            // message is passed on to showDialogView.
            onShowVersionCheckDialog(0, (localMessage.`object` as Boolean))
        } else if (localMessage.id == VersionEnum.ENABLED.code) {
            onShowVersionCheckDialog(1, (localMessage.`object` as Boolean))
        } else if (localMessage.id == 173) {
            // The Int carried by the message chooses the TipDialog type.
            onShowTipDialog((localMessage.`object` as Int))
        } else if (localMessage.id == Constance.locationCity) {
            (applicationContext as BaseApplication).onShowLocationCityDialog(
                ActivityUtils.getTopActivity() as BaseActivity<*>,
                (localMessage.`object` as LocationCityEntity)
            )
        }
    }

    private fun onShowTipDialog(type: Int) {
        // isAddDialog allows only one tip dialog at a time; it is cleared again by either button.
        if (!isAddDialog) {
            isAddDialog = true
            val dialog = TipDialog(type)
            dialog.showDialogView(
                supportFragmentManager,
                dialog,
                Any()
            )
            dialog.setOnClickListener(object : BaseDialog.OnClickListener {
                override fun onConfigClick(view: View?) {
                    // Confirm opens this app's page in the system settings.
                    PermissionUtils.launchAppDetailsSettings()
                    isAddDialog = false
                }

                override fun onCancleClick(view: View?) {
                    isAddDialog = false
                }
            })
        }
    }

    private fun onShowVersionCheckDialog(type: Int, cancelabled: Boolean) {
        // The dialog is posted after 100 ms, so it is shown after the current layout pass has
        // finished.
        binding?.flMain?.postDelayed({
            // Type 0 picks the expired message; any other value picks the enabled one.
            val dialog = VersionTipDialog(if (type == 0) R.string.version_expired else R.string.version_enabled)
            dialog.showDialogView(
                supportFragmentManager,
                dialog,
                cancelabled
            )
            // The version dialog can never be dismissed with the back button, whatever value is
            // passed in.
            dialog.isCancelable = false
            dialog.setOnClickListener(object : BaseDialog.OnClickListener {
                override fun onConfigClick(view: View?) {
                    // Confirm only shows a toast here, and cancel does nothing.
                    ToastKit.showShort(R.string.version_tip)
                }

                override fun onCancleClick(view: View?) {

                }

            })
        }, 100)
    }

    private fun onPlay() {
        // The first tap opens the entry saved from a previous session; after that the item now
        // playing is used, because the player only holds an item once something has been played.
        if (!isInitPlay) {
            val lastPlayEntity = AppManger().lastPlayEntity
            isInitPlay = true
            // If nothing was saved, the first tap opens nothing but still sets isInitPlay, so
            // later taps use the player's current item.
            lastPlayEntity?.let {
                BookPlayerActivity().getInstance(
                    this,
                    lastPlayEntity.trackNumber,
                    lastPlayEntity.bookId,
                    lastPlayEntity.isCollection
                )
            }
        } else {
            val songInfo = StarrySky.with().nowPlayingSongInfo
            songInfo?.let {
                BookPlayerActivity().getInstance(
                    this,
                    songInfo.trackNumber,
                    songInfo.bookId,
                    songInfo.isCollection
                )
            }
        }

    }

    /**
     * Kept separate from isInitPlay, so only the first resume reads the saved entry and later
     * resumes read the player.
     */
    private var isInit = false
    override fun onResume() {
        super.onResume()
        val lastPlayEntity: SongInfo?
        if (!isInit) {
            lastPlayEntity = AppManger().lastPlayEntity
            isInit = true
        } else {
            lastPlayEntity = StarrySky.with().nowPlayingSongInfo
        }
        if (lastPlayEntity != null) {
            // The album cover is loaded as a circle into the play button.
            GlideUtil.loadGlideCircleImage(
                this,
                lastPlayEntity.albumCover,
                binding!!.rbTabPlay
            )

            // While audio plays, paView is shown and the button spins; otherwise the state icon is
            // shown and the spin stops.
            if (PlayBookUtils().instance()?.isPlaying() == true) {
                binding!!.ivState.visibility = View.GONE
                binding!!.paView.visibility = View.VISIBLE
                binding!!.rbTabPlay.startAnimation(animation)
            } else {
                binding!!.paView.visibility = View.GONE
                binding!!.ivState.visibility = View.VISIBLE
                binding!!.rbTabPlay.clearAnimation()
            }
        } else {
            // With nothing to show, the play state icon is hidden.
            binding!!.ivState.visibility = View.GONE
        }
    }

    /**
     * The listeners, receiver and timers are removed before super.onDestroy so none of them can call
     * into a destroyed activity.
     */
    override fun onDestroy() {
        StarrySky.with().removePlayerEventListener(this)
        mTimerTask.stopToUpdateProgress()
        UiMessageUtils.getInstance().removeListener(this)
        unregisterReceiver(songBroadcastReceiver)
        HandlerTimerUtil.onStopTimer()

        super.onDestroy()

        // Tab button animations are cleared after the base teardown.
        for (view in buttonList) {
            if (view is TabButton) {
                view.clearAnimation()
            }
        }
    }

    override fun isEnableGesture(): Boolean {
        return false
    }

    /**
     * Progress reporting runs only while audio plays; pause, stop and error all halt it.
     */
    override fun onPlayerStart() {
        // Restarts the progress task each time playback starts, including after a pause.
        mTimerTask.startToUpdateProgress()
    }

    override fun onPlayerPause() {
        mTimerTask.stopToUpdateProgress()
    }

    override fun onPlayerStop() {
        mTimerTask.stopToUpdateProgress()
    }

    override fun onPlayCompletion(songInfo: SongInfo) {
        // While the player screen is on top it handles the chapter end itself (as with message 167).
        if (ActivityUtils.getTopActivity() is BookPlayerActivity) return
        // Handles the chapter end when the player is not the top screen.
        onPlayComplet()
    }

    override fun onBuffering() {

    }

    /**
     * An error stops reporting in the same way a pause does.
     */
    override fun onError(errorCode: Int, errorMsg: String) {
        mTimerTask.stopToUpdateProgress()
    }

    override fun onMusicSwitch(songInfo: SongInfo) {

    }

    private fun onPlayComplet() {
        // The "play to the end of the chapter" timer pauses once and is then reset, so the next
        // chapter is not paused.
        if (Constance.PLAYERTIMER == "播完当前章节") {
            PlayBookUtils().instance()?.pauseMusic()
            Constance.PLAYERTIMER = ""
            mTimerTask.stopToUpdateProgress()
        } else {
            onPlayCompletView()
        }
    }
}

/**
 * An extension on Any that only prints a fixed marker to standard output; initUI calls it on Unit.
 */
fun Any.showLogin() {
    print("这是入口-----")
}
