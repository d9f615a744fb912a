/*
 * Base for screens that use a ViewBinding: onCreate inflates the binding named by the subclass's
 * type argument. It then sets up the status bar, screen adaptation and left-edge swipe-back, and
 * calls the hooks initUI, initListener, observeViweModel and initPostApi in that order. It also
 * holds the audio chapter navigation shared by its screens. nextAction, preAction and
 * onPlayCompletView read the StarrySky song now playing and find it in the static chapterList.
 * They pick a new chapterId from Constance.playModel, and onGetResource then asks booViewModel to
 * fetch that chapter. The launch helpers, chapter navigation and seek methods all share the
 * mLastClickTime debounce, and open/openFloatView build one floating window once overlay
 * permission is granted.
 */
package com.pribenix.yuntulibrary.base

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.transition.Fade
import android.util.Log
import android.view.LayoutInflater
import android.view.animation.BounceInterpolator
import android.widget.TextView

import androidx.viewbinding.ViewBinding

import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ObjectUtils
import com.blankj.utilcode.util.ScreenUtils
import com.gyf.immersionbar.ImmersionBar
import com.lzx.starrysky.StarrySky
import com.lzx.starrysky.provider.SongInfo
import com.yatoooon.screenadaptation.ScreenAdapterTools
import com.pribenix.yuntulibrary.R
import com.pribenix.yuntulibrary.event.StatisticsEntity
import com.pribenix.yuntulibrary.event.StatisticsEnum
import com.pribenix.yuntulibrary.event.StatisticsEventHelper
import com.pribenix.yuntulibrary.http.CancletHttp
import com.pribenix.yuntulibrary.ui.activity.BookPlayerActivity
import com.pribenix.yuntulibrary.ui.activity.HeardActivity
import com.pribenix.yuntulibrary.ui.activity.LocalBookDetailsActivity
import com.pribenix.yuntulibrary.ui.activity.LocalBookPlayActivity
import com.pribenix.yuntulibrary.ui.activity.LoginActivity
import com.pribenix.yuntulibrary.ui.activity.MainActivity
import com.pribenix.yuntulibrary.ui.activity.QRBookPlayerActivity
import com.pribenix.yuntulibrary.ui.activity.QRCodeActivity
import com.pribenix.yuntulibrary.ui.activity.RecommendedReadingDetailsActivity
import com.pribenix.yuntulibrary.ui.activity.SplashActivity
import com.pribenix.yuntulibrary.ui.dialog.LoadingDialog
import com.pribenix.yuntulibrary.ui.entity.ChapterItemEntity
import com.pribenix.yuntulibrary.ui.weight.FloatView
import com.pribenix.yuntulibrary.ui.weight.floatview.floatwindow.FloatWindow
import com.pribenix.yuntulibrary.ui.weight.floatview.floatwindow.PermissionListener
import com.pribenix.yuntulibrary.ui.weight.floatview.floatwindow.ViewStateListener
import com.pribenix.yuntulibrary.ui.weight.floatview.permission.FloatWindowManager
import com.pribenix.yuntulibrary.utils.AppManger
import com.pribenix.yuntulibrary.utils.Constance
import com.pribenix.yuntulibrary.utils.PlayBookUtils
import com.pribenix.yuntulibrary.utils.PlayModelHelper
import com.pribenix.yuntulibrary.utils.RouteUtils
import com.pribenix.yuntulibrary.utils.ScreenAdapterHelper
import com.pribenix.yuntulibrary.utils.ToastKit
import com.pribenix.yuntulibrary.viewmodel.BookDetailViewModel

import java.lang.reflect.ParameterizedType
import java.util.ArrayList

import kotlin.random.Random

import me.imid.swipebacklayout.lib.SwipeBackLayout
import me.imid.swipebacklayout.lib.app.SwipeBackActivity

import unnamed.TabHomeViewModel

/******************************************************************************************
 * Activity基础类: BaseActivity
 *
 ******************************************************************************************/
abstract class BaseActivity<T : ViewBinding> : SwipeBackActivity() {

    // 子View
    protected open var binding: T? = null

    /**
     * Copy of the configuration taken in onCreate and compared in onConfigurationChanged; it is
     * set before any configuration change can arrive, which the !! there relies on.
     */
    private var mConfiguration: Configuration? = null

    /**
     * Created by the first startLoading call and reused after that, so the message passed to later
     * calls is not applied.
     */
    private var loadingDialog: Dialog? = null

    /**
     * One timestamp shared by getLoginInstance, the first two getInstance overloads, nextAction,
     * preAction, chapterForward and chapterBackOff, so an accepted call in any of them blocks all
     * of them for the interval.
     */
    protected var mLastClickTime: Long = 0

    /**
     * A call is accepted only when more than 1000 ms have passed since the last accepted one: taps
     * at 0, 800 and 1200 ms run, are dropped and run, because 800 is not > 1000 and 1200 is.
     */
    protected val TIME_INTERVAL: Long = 1000  //短时间内避免重复点击

    /**
     * Used only by the seek methods, but it is checked against the same mLastClickTime as the
     * navigation calls.
     */
    private val TIME_INTERVAL_CHAPTER: Long = 1000  //短时间内避免重复点击

    companion object {
        /**
         * Static, so a chapter list loaded by one screen is the list that navigation in any other
         * instance walks; onRandBook replaces its contents in place.
         */
        @JvmField
        var chapterList: ArrayList<ChapterItemEntity> = arrayListOf<ChapterItemEntity>()

        /**
         * Cleared whenever the floating window reports onShow and read by its onHide callback.
         */
        var onHide: Boolean = false
    }

    /**
     * Chapter to fetch next, first read from the "chapterIdString" extra (-1 when missing) and
     * overwritten by each navigation step before onGetResource runs.
     */
    var chapterId: Long = -1

    /**
     * Index of the playing chapter in chapterList, -1 until a match is found; a scan that finds no
     * match leaves the earlier value in place.
     */
    private var position = -1

    /**
     * Target of every chapter fetch made by onGetResource; homeViewModel serves the random-book
     * lookup in onRandBook.
     */
    var booViewModel = BookDetailViewModel()

    var homeViewModel = TabHomeViewModel()

    /**
     * True while a random-book request is pending, so repeated end-of-list triggers do not send
     * more requests; it is cleared when myLikeLiveData emits.
     */
    private var isRand: Boolean = false

    /**
     * Read once in initSwipeLayout; override it to return false to turn off swipe-back for a
     * screen.
     */
    protected open fun isEnableGesture(): Boolean {
        return true
    }

    protected var pageId: Int = 1

    /**
     * 初始化 View
     */
    abstract fun initUI()

    /**
     * Order matters: the transitions and initStart run before super.onCreate, the binding must
     * exist before setContentView, and the subclass hooks run only after the layout and screen
     * adaptation are applied.
     */
    override fun onCreate(savedInstanceState: Bundle?) {

        window.enterTransition = Fade().setDuration(2000)
        window.exitTransition = Fade().setDuration(2000)
        // When initStart calls finish() it only schedules the close, so the rest of onCreate still
        // runs.
        initStart()
        super.onCreate(savedInstanceState)

        //反射机制 ViewBinding
        if (javaClass.genericSuperclass is ParameterizedType) {
            // Works only when the concrete class directly extends BaseActivity<SomeBinding>,
            // because only then is the first type argument of its generic superclass that binding
            // class.
            try {

                val clazz =
                    (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0] as Class<*>
                val method = clazz.getMethod("inflate", LayoutInflater::class.java)
                // The receiver is null because the generated inflate(LayoutInflater) is static; if
                // anything here throws, binding stays null.
                binding = method.invoke(null, layoutInflater) as T

            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        setContentView(binding?.root)
        ImmersionBar.with(this)
            .transparentStatusBar()  //透明状态栏，不写默认透明色
            .titleBar(setTitleView())  //解决状态栏和布局重叠问题
            .navigationBarColor(R.color.white)
            .statusBarDarkFont(isStatusBarDarkFont())
            .keyboardEnable(isKeyboardEnable())
            .init()

        // Reset the adaptation tool for this activity first, then scale the whole decor view tree.
        ScreenAdapterTools.getInstance().reset(this)
        ScreenAdapterHelper.loadView(window.decorView)
        mConfiguration = Configuration(resources.configuration) //初始化Configuration
        chapterId = intent.getLongExtra("chapterIdString", -1)
        // initUI comes before initListener so views exist when listeners attach, and
        // observeViweModel comes before initPostApi so observers are in place before requests
        // return.
        initUI()
        initListener()
        observeViweModel()
        initPostApi()
        initSwipeLayout()
        // The VIEW event is typed 2 when Constance.isCollection() is true and 1 otherwise.
        StatisticsEventHelper.pushEvent(
            StatisticsEntity(
                if (Constance.isCollection()) 2 else 1,
                StatisticsEnum.VIEW
            )
        )
    }

    /**
     * Swipe-back starts only from the left edge, in a strip one fifth of the app width: 216 px on
     * a 1080 px wide screen.
     */
    private fun initSwipeLayout() {
        swipeBackLayout.setEdgeTrackingEnabled(SwipeBackLayout.EDGE_LEFT)
        swipeBackLayout.setEdgeSize(ScreenUtils.getAppScreenWidth() / 5)
        swipeBackLayout.setEnableGesture(isEnableGesture())
    }

    /**
     * Puts the department name from AppManger into the given title view.
     */
    fun setTitleName(title: TextView) {
        title.text = AppManger().getDeptName()
    }

    /**
     * 解决APP 图标重复加载的问题
     */
    private fun initStart() {
        // Applies only when this activity is not the root of its task and was started by a
        // launcher MAIN intent, which means the task already exists; this duplicate is finished.
        if (!isTaskRoot) {
            val intent = intent
            val action = intent.action
            if (intent.hasCategory(Intent.CATEGORY_LAUNCHER) && action != null) {
                if (action == Intent.ACTION_MAIN) {
                    finish()
                    return
                }
            }
        }
    }

    /**
     * 监听系统设置改变事件
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        mConfiguration!!.diff(newConfig)
    }

    /**
     * 登录 单例 防双击
     */
    open fun getLoginInstance(context: Context, clz: Class<out Activity>?) {
        // Debounced. It starts clz, clears the stored token, then finishes every activity in the
        // stack that is not a LoginActivity, so a LoginActivity target survives the sweep.
        val currentTimeMillis = System.currentTimeMillis()
        if (currentTimeMillis - mLastClickTime > TIME_INTERVAL) {
            mLastClickTime = currentTimeMillis
            if (ObjectUtils.isNotEmpty(context)) {
                context.startActivity(Intent(context, clz))
                AppManger().setToken("")
                val activityList = ActivityUtils.getActivityList()
                for (activity in activityList) {
                    if (activity !is LoginActivity) {
                        ActivityUtils.finishActivity(activity)
                    }
                }
            }
        }
    }

    /**
     * Debounced plain start of clz with no extras.
     */
    open fun getInstance(context: Context, clz: Class<out Activity>?) {
        val currentTimeMillis = System.currentTimeMillis()
        if (currentTimeMillis - mLastClickTime > TIME_INTERVAL) {
            mLastClickTime = currentTimeMillis
            context.startActivity(Intent(context, clz))
        }
    }

    /**
     * Debounced start with extras; bundle must not be null, or the !! throws before anything
     * starts.
     */
    open fun getInstance(context: Context, bundle: Bundle?, clz: Class<out Activity>?) {
        val currentTimeMillis = System.currentTimeMillis()
        if (currentTimeMillis - mLastClickTime > TIME_INTERVAL) {
            mLastClickTime = currentTimeMillis
            val intent = Intent(context, clz)
            intent.putExtras(bundle!!)
            context.startActivity(intent)
        }
    }

    /**
     * Not debounced. Any BookPlayerActivity already in the stack is finished first so that only
     * one player stays open, and the ids go into the extras keys that the player and onCreate
     * read.
     */
    fun getInstance(
        context: Context,
        chapterIds: Long,
        bookId: Long,
        isCollection: Boolean
    ) {
        if (ActivityUtils.isActivityExistsInStack(BookPlayerActivity::class.java)) {
            ActivityUtils.finishActivity(BookPlayerActivity::class.java)
        }
        chapterId = chapterIds
        val intent = Intent(context, BookPlayerActivity::class.java)
        intent.putExtra("chapterIdString", chapterId)
        intent.putExtra("bookIdString", bookId)
        intent.putExtra("collection", isCollection)
        // Constance.collection is global state read later, e.g. by the VIEW statistics event in
        // onCreate.
        Constance.collection = isCollection
        context.startActivity(intent)
    }

    /**
     * Same as the overload above, plus the "volumeValue" and "historyId" extras.
     */
    fun getInstance(
        context: Context,
        chapterIds: Long,
        bookId: Long,
        volume: Int,
        historyId: Long,
        isCollection: Boolean
    ) {
        if (ActivityUtils.isActivityExistsInStack(BookPlayerActivity::class.java)) {
            ActivityUtils.finishActivity(BookPlayerActivity::class.java)
        }
        chapterId = chapterIds
        val intent = Intent(context, BookPlayerActivity::class.java)
        intent.putExtra("chapterIdString", chapterId)
        intent.putExtra("volumeValue", volume)
        intent.putExtra("historyId", historyId)
        intent.putExtra("bookIdString", bookId)
        intent.putExtra("collection", isCollection)
        Constance.collection = isCollection
        context.startActivity(intent)
    }


    fun onPlayerPreView() {
        preAction()
    }

    /**
     * PLAY_CHAPTER replays the current chapter by fetching its own id again; the other listed
     * modes go to nextAction, which applies its own debounce and mode checks; any other mode does
     * nothing.
     */
    fun onPlayCompletView() {

        when (Constance.playModel) {
            PlayModelHelper.PLAY_ORDER -> onPlayerNextView()
            PlayModelHelper.PLAY_CHAPTER -> {
                val nowPlayingSongInfo = StarrySky.with().nowPlayingSongInfo
                nowPlayingSongInfo?.apply {
                    chapterId = this.songId.toLong()
                    onGetResource(nowPlayingSongInfo)
                }
            }
            PlayModelHelper.PLAY_BOOK -> onPlayerNextView()
            PlayModelHelper.PLAY_RANDOM_CHAPTER -> {
                onPlayerNextView()
            }
            PlayModelHelper.PLAYER_RANDOM_BOOK -> {
                onPlayerNextView()
            }

        }
    }


    fun onPlayerNextView() {
        nextAction()
    }

    //点击下一章操作
    fun nextAction() {
        // Order of steps: return on an empty list, debounce, locate the playing song, then step
        // forward. Example: ids [11,12,13] playing 12 gives position 1, and since 1 < 2 chapterId
        // becomes 13. Playing 13 gives position 2 and falls to the end-of-list branch. Exceptions
        // are caught and ignored.
        try {
            if (chapterList.isEmpty())
                return
            val currentTimeMillis = System.currentTimeMillis()
            if (currentTimeMillis - mLastClickTime > TIME_INTERVAL) {
                mLastClickTime = currentTimeMillis
                val nowPlayingSongInfo = StarrySky.with().nowPlayingSongInfo
                if (nowPlayingSongInfo != null) {
                    chapterId = nowPlayingSongInfo.songId.toLong()
                    // The whole list is scanned and the last matching index wins.
                    chapterList.forEachIndexed { index, mChapterEntity ->
                        if (chapterId == mChapterEntity.id) this.position = index
                    }

                    // A next chapter exists only when the song was found and is not the last entry
                    // (index < size - 1).
                    if (-1 != this.position && this.position < chapterList.size - 1) {

                        if (chapterId == -1L) {

                        } else {
                            // The random pick covers 0 until size, so it can choose the chapter
                            // already playing.
                            if (Constance.playModel == PlayModelHelper.PLAY_RANDOM_CHAPTER) {
                                //随机加载章节
                                chapterId = chapterList[Random.nextInt(chapterList.size)].id
                            } else {
                                chapterId = chapterList[position + 1].id
                            }
                            onGetResource(nowPlayingSongInfo)
                        }

                    } else {

                        // Reached at the last chapter or with an unmatched song: PLAY_BOOK wraps
                        // to the first chapter, PLAYER_RANDOM_BOOK loads a random book, and any
                        // other mode shows a toast and pauses.
                        if (Constance.playModel == PlayModelHelper.PLAY_BOOK) {
                            //循环播放,获取章节列表的第一条数据播放
                            if (chapterList.isNotEmpty()) {
                                chapterId = chapterList[0].id
                                onGetResource(nowPlayingSongInfo)
                            }
                        } else if (Constance.playModel == PlayModelHelper.PLAYER_RANDOM_BOOK) {
                            //随机加载一本书
                            onRandBook()
                        } else {
                            ToastKit.showShort("没有下一章了")
                            PlayBookUtils().pauseMusic()
                        }

                    }
                }

            }
        } catch (e: Exception) {
        }
    }

    /**
     * Two-step chain: page 1 of the liked list is requested, and its first entry becomes
     * AppManger.bookDetailsEntity. That book's sequel list is then requested, and its first
     * chapter starts playback.
     */
    private fun onRandBook() {
        if (!isRand) {
            isRand = true
            homeViewModel.ytysMyLike(1)
            // The observers are attached on the first call only; later calls reuse them.
            if (homeViewModel.myLikeLiveData.hasObservers()) return
            homeViewModel.myLikeLiveData.observe(this) { list ->
                isRand = false
                // This activity finishes itself when the top activity is a BookPlayerActivity.
                if (ActivityUtils.getTopActivity() is BookPlayerActivity) {
                    finish()
                }
                AppManger.bookDetailsEntity = list[0]
                // Page size is statistics.sequels when it is non-empty and non-zero, else 500: 42
                // sequels requests 42, 0 requests 500; the order is ascending and the type is
                // AUDIO.
                homeViewModel.ytysSequelList(
                    1,
                    if (ObjectUtils.isNotEmpty(list[0].statistics.sequels) && list[0].statistics.sequels != 0) list[0].statistics.sequels else 500,
                    false,
                    "ASC",
                    list[0].id.toString(),
                    "AUDIO"
                )
            }
            homeViewModel.sequelListLiveData.observe(this) {
                if (it.page.list.isEmpty()) return@observe
                this.position = 0
                chapterList.clear()
                chapterList.addAll(it.page.list)
                // position is reset to 0 so the first chapter of the new book plays; an empty page
                // list is ignored above.
                chapterId = chapterList[position].id
                // Null makes onGetResource use the non-collection fetch unless QR playback is on.
                onGetResource(null)
            }
        }
    }

    /**
     * Mirror of nextAction for the previous chapter. At index 0, or with an unmatched song, it
     * takes the same mode branch, so in PLAY_BOOK ids [11,12,13] playing 11 gives position 0,
     * which fails position - 1 >= 0, and chapterId stays 11.
     */
    fun preAction() {
        try {
            if (chapterList.isEmpty())
                return
            val currentTimeMillis = System.currentTimeMillis()
            if (currentTimeMillis - mLastClickTime > TIME_INTERVAL) {
                mLastClickTime = currentTimeMillis
                val nowPlayingSongInfo = StarrySky.with().nowPlayingSongInfo
                nowPlayingSongInfo?.apply {
                    chapterId = this.songId.toLong()
                    chapterList.forEachIndexed { index, mChapterEntity ->
                        if (chapterId == mChapterEntity.id) this@BaseActivity.position =
                            index
                    }

                    if (-1 != this@BaseActivity.position && this@BaseActivity.position - 1 >= 0) {
                        if (chapterId == -1L) {

                        } else {
                            if (Constance.playModel == PlayModelHelper.PLAY_RANDOM_CHAPTER) {
                                //随机播放(随机章节)
                                chapterId = chapterList[Random.nextInt(chapterList.size)].id
                            } else {
                                chapterId = chapterList[this@BaseActivity.position - 1].id
                            }
                            onGetResource(nowPlayingSongInfo)
                        }
                    } else {
                        if (Constance.playModel == PlayModelHelper.PLAY_BOOK) {
                            //循环播放,获取章节列表的第一条数据播放
                            if (chapterList.isNotEmpty()) {
                                chapterId = chapterList[0].id
                                onGetResource(nowPlayingSongInfo)
                            }
                        } else if (Constance.playModel == PlayModelHelper.PLAYER_RANDOM_BOOK) {
                            //随机加载一本书
                            onRandBook()
                        } else {
                            ToastKit.showShort("没有上一章了")
                            PlayBookUtils().pauseMusic()
                        }

                    }

                }
            }

        } catch (e: Exception) {
        }
    }

    /**
     * QR playback always uses the QR chapter fetch. Otherwise the playing song's isCollection flag
     * picks the GC variant, and a null song uses the plain variant.
     */
    private fun onGetResource(nowPlayingSongInfo: SongInfo?) {
        if (Constance.qrPlay) {
            booViewModel.ytysQrCodeChapterDetail(chapterId)
        } else {
            if (nowPlayingSongInfo != null) {
                if (nowPlayingSongInfo.isCollection) {
                    booViewModel.ytysGCSequelGetList(chapterId, "0")
                } else {
                    booViewModel.ytysSequelGetList(chapterId, "0")
                }
            } else {
                booViewModel.ytysSequelGetList(chapterId, "0")
            }
        }
    }

    /**
     * Hook called once from onCreate after initUI; the default does nothing.
     */
    protected open fun initListener() {

    }


    /**
     * Hook called once from onCreate before initPostApi, so observers can be attached before
     * requests are sent.
     */
    protected open fun observeViweModel() {}

    protected open fun initPostApi() {}


    /**
     * 状态栏文字颜色
     *
     * @return
     */
    protected open fun isStatusBarDarkFont(): Boolean {
        return true
    }

    /**
     * 键是否可以使用
     *
     * @return
     */
    protected open fun isKeyboardEnable(): Boolean {
        return true
    }

    /**
     * 标题布局
     *
     * @return 布局id
     */
    protected open fun setTitleView(): Int {
        // Layout id passed to ImmersionBar.titleBar in onCreate so the status bar does not overlap
        // it; override it to use another layout.
        return R.layout.title_view
    }

    /**
     * Seeks 15 s forward only while playing and only if the target stays before the duration: at
     * 100000 ms of 110000, 115000 is not below 110000, so nothing happens.
     */
    fun chapterForward() {
        val currentTimeMillis = System.currentTimeMillis()
        if (currentTimeMillis - mLastClickTime > TIME_INTERVAL_CHAPTER) {
            mLastClickTime = currentTimeMillis
            // instance() must not return null, or the !! throws.
            val bookUtils = PlayBookUtils().instance()!!
            if (bookUtils.isPlaying() && null != StarrySky.with().nowPlayingSongInfo) {
                val step = 1000 * 15
                if (StarrySky.with().playingPosition + step < StarrySky.with().duration)
                    StarrySky.with().seekTo(StarrySky.with().playingPosition + step)

            }
        }
    }

    /**
     * Seeks 15 s back while something is playing, for example from 60000 ms to 45000 ms, with the
     * same debounce as chapterForward.
     */
    fun chapterBackOff() {
        val currentTimeMillis = System.currentTimeMillis()
        if (currentTimeMillis - mLastClickTime > TIME_INTERVAL_CHAPTER) {
            mLastClickTime = currentTimeMillis
            val bookUtils = PlayBookUtils().instance()!!
            if (bookUtils.isPlaying() && null != StarrySky.with().nowPlayingSongInfo)
                StarrySky.with().seekTo(StarrySky.with().playingPosition - 1000 * 15)

        }
    }

    /**
     * Requests tied to this activity are cancelled before the framework tears it down.
     */
    override fun onDestroy() {
        //取消所有请求
        CancletHttp().cancletHttp(this)
        super.onDestroy()
    }


    //启动悬浮窗
    open fun open() {
        // MainActivity joins the filter only when RouteUtils says the window is hidden on the main
        // screen; otherwise that filter entry is null.
        val c: Class<*>? = if (RouteUtils.isHideMainFloatWindow()) {
            MainActivity::class.java
        } else {
            null
        }
        // Builds the window only when none exists, so repeated calls do nothing; each built view
        // is also added to Constance.floatViewList.
        if (FloatWindow.get() == null) {
            val view = FloatView(application)
            Constance.floatViewList.add(view)
            FloatWindow
                .with(application)
                .setView(view)  //设置FloatWindow的View
                .setX(0, 0.8f) //设置控件初始位置
                .setY(1, 0.75f)
                .setDesktopShow(false)
                //设置当控件为可拖拽时，控件靠边后的余留宽度，默认为0
                .setMoveType(3, 20, 20) //设置拖动边缘动画，以及动画高度
                .setMoveStyle(500, BounceInterpolator())    //设置贴边动画时长，及其动画方式，使用与安卓animation的设置方式相同
                //设置Activity的过滤器，用于设置在哪些Activity中显示或隐藏
                .setFilter(
                    false,
                    c,
                    BookPlayerActivity::class.java,
                    QRBookPlayerActivity::class.java,
                    LoginActivity::class.java,
                    HeardActivity::class.java,
                    LocalBookPlayActivity::class.java,
                    LocalBookDetailsActivity::class.java,
                    QRCodeActivity::class.java,
                    RecommendedReadingDetailsActivity::class.java,
                    SplashActivity::class.java
                )
                .setViewStateListener(mStateListener) //设置监听浮窗的各种状态
                .setPermissionListener(object : PermissionListener {
                    //监听权限申请结果
                    override fun onSuccess() {
                        Log.e("悬浮窗授权:", "成功")
                        // Once permission is granted, openFloatView runs again; its check now
                        // passes and calls open, which returns at once if the window already
                        // exists.
                        openFloatView()
                    }

                    override fun onFail() {
                        Log.e("悬浮窗授权:", "失败")
                    }
                })
                .build()
            // Shown right after build, since build only creates the window.
            FloatWindow.get().show()
        }

    }

    private val mStateListener: ViewStateListener = object : ViewStateListener {
        override fun onPositionUpdate(x: Int, y: Int) {
        }

        // Marks the window as visible for the onHide check below.
        override fun onShow() {
            onHide = false
        }

        override fun onHide() {
            val activity = ActivityUtils.getTopActivity()
            if (activity != null && activity is MainActivity && activity is BookPlayerActivity
                && activity is LoginActivity && activity is SplashActivity && !onHide
            ) {
                FloatWindow.get().show()
            }
        }

        override fun onDismiss() {
        }

        override fun onMoveAnimStart() {
        }

        override fun onMoveAnimEnd() {
        }

        override fun onBackToDesktop() {
        }
    }

    //开启悬浮窗
    open fun openFloatView() {
        //判断应用是否有权限
        if (FloatWindowManager.getInstance().checkPermission(applicationContext)) { //如果已申请 开启权限
            // With overlay permission the window opens at once; without it, a permission request
            // goes to the top activity only when AppManger().agreeWindows is set, and nothing
            // happens otherwise.
            open()
        } else if (AppManger().agreeWindows) {  //如果没有申请 要申请权限
            FloatWindowManager.getInstance().applyPermission(ActivityUtils.getTopActivity())
        }
    }

    protected fun startLoading(message: String) {
        if (loadingDialog == null) {
            loadingDialog = LoadingDialog.createLoadingDialog(this, message)
        }
        if (loadingDialog != null) {
            loadingDialog!!.show()
        }
    }

    /**
     * Closes the dialog only while it is showing and keeps the instance so startLoading can show
     * it again.
     */
    fun dismissLoading() {
        if (loadingDialog != null) {
            if (loadingDialog!!.isShowing) {
                LoadingDialog.closeDialog(loadingDialog)
            }
        }
    }

}
