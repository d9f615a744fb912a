/*
 * Application subclass that sets up the app's shared libraries at startup and offers helpers for
 * dialogs and a shared video cache proxy. The init block registers SmartRefreshLayout defaults
 * when the object is constructed, before onCreate runs. onCreate then initialises, in order,
 * utilities, screen adaptation, the audio player, storage, the rich-text cache, logging, the video
 * player, the database, the debug tool and crash monitoring. Audio notification buttons send
 * broadcasts whose actions are the companion constants. The dialog helpers first check that the
 * activity is still alive, and a flag held on the application keeps at most one location dialog
 * showing.
 */
package com.pribenix.yuntulibrary.base

import android.app.Application
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.aliyun.emas.apm.Apm
import com.aliyun.emas.apm.ApmOptions
import com.aliyun.emas.apm.crash.ApmCrashAnalysisComponent
import com.blankj.utilcode.util.CrashUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.Utils
import com.kongzue.debugsdk.DebugSDK
import com.lzx.starrysky.StarrySky
import com.lzx.starrysky.StarrySkyBuilder
import com.lzx.starrysky.StarrySkyConfig
import com.lzx.starrysky.notification.NotificationConfig
import com.lzx.starrysky.registry.StarrySkyRegistry
import com.scwang.smartrefresh.header.MaterialHeader
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreator
import com.scwang.smartrefresh.layout.api.DefaultRefreshInitializer
import com.scwang.smartrefresh.layout.api.RefreshHeader
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.yatoooon.screenadaptation.ScreenAdapterTools
import com.yc.kernel.utils.PlayerFactoryUtils
import com.yc.video.config.VideoPlayerConfig
import com.yc.video.player.VideoViewManager
import com.yc.videocache.HttpProxyCacheServer
import com.pribenix.yuntulibrary.R
import com.pribenix.yuntulibrary.database.greenDao.db.DaoUtils
import com.pribenix.yuntulibrary.interfaces.BuriedPointEventImpl
import com.pribenix.yuntulibrary.ui.activity.MainActivity
import com.pribenix.yuntulibrary.ui.dialog.LocationCityDialog
import com.pribenix.yuntulibrary.ui.dialog.TipDialog
import com.pribenix.yuntulibrary.ui.entity.LocationCityEntity
import com.pribenix.yuntulibrary.utils.GlideLoader
import com.pribenix.yuntulibrary.utils.JayCommonUtil
import com.pribenix.yuntulibrary.utils.SDCardUtils
import com.pribenix.yuntulibrary.utils.ScreenAdapterHelper
import com.zzhoujay.richtext.RichText

class BaseApplication : Application() {
    /**
     * Created on first use by getProxy and reused afterwards.
     */
    private var proxy: HttpProxyCacheServer? = null

    override fun onCreate() {
        super.onCreate()
        // Runs first so that the utilcode helpers, such as LogUtils in initLog, already have the
        // application context.
        Utils.init(this)
        // Must come before any ScreenAdapterHelper.loadView call, such as those BaseAdapter makes
        // when it creates rows.
        ScreenAdapterHelper.init(this)
        initPlayer()
        SDCardUtils().initSDCard()
        RichText.initCacheDir(this)
        initLog()
        initVideo()
        DaoUtils.initDb(this)
        // Bug reports from the debug SDK are received and discarded.
        DebugSDK.initSDK(this).setOnBugReportListener { _, _ -> }
        //初始化Apm
        val options = ApmOptions.Builder().setApplication(this)
            .setAppKey("YOUR_APP_KEY")//AppKey
            .setAppSecret("YOUR_APP_SECRET")//AppSecret
            .openDebug(false)//是否打开debug
            .addComponent(ApmCrashAnalysisComponent::class.java).build()
        // preStart with the built options has to come before start.
        Apm.preStart(options)
        Apm.start()
    }

    private fun initVideo() {
        val factory = PlayerFactoryUtils.getPlayer(3)

        // Every video view managed by VideoViewManager uses this global config, including the
        // buried-point event handler and logging.
        VideoViewManager.setConfig(
            VideoPlayerConfig.newBuilder().setContext(this)
                .setBuriedPointEvent(BuriedPointEventImpl()).setLogEnabled(true)
                .setPlayerFactory(factory).build()
        )
    }

    private fun initLog() {
        // The master, console and file switches are all turned off here. The remaining options
        // only shape output when a switch is on.
        val config =
            LogUtils.getConfig()
                .setLogSwitch(false)// 设置 log 总开关，包括输出到控制台和文件，默认开
                .setConsoleSwitch(false)// 设置是否输出到控制台开关，默认开
                .setGlobalTag(null)// 设置 log 全局标签，默认为空
                .setLogHeadSwitch(true)// 设置 log 头信息开关，默认为开
                .setLog2FileSwitch(false)// 打印 log 时是否存到文件的开关，默认关
                .setDir("")// 当自定义路径为空时，写入应用的 /cache/log/ 目录中
                .setFilePrefix("")// 当文件前缀为空时，默认为 "util"，即写入文件为 "util-yyyy-MM-dd$fileExtension"
                .setBorderSwitch(false)// 输出日志是否带边框开关，默认开
                .setSingleTagSwitch(true)// 一条日志仅输出一条，默认开
                .setConsoleFilter(LogUtils.V)// log 的控制台过滤器，`LogUtils.V`是默认值
                .setFileFilter(LogUtils.V)// log 文件过滤器，和 logcatFilter 策略

                .setStackDeep(1)// log 栈深度，默认为 1
                .setStackOffset(0)// 设置栈偏移，比如二次封装的话就需要设置，默认为 0
        LogUtils.e(config.toString())
    }

    private fun initCrash() {
        CrashUtils.init { _ -> }
    }

    private //初始化播放器
    /**
     * Sets up StarrySky audio playback with notifications on and caching off, though a cache
     * directory under SDCardUtils.SDCARD_CACHE is still given. It also registers a Glide image
     * loader and a custom notification whose buttons send broadcasts.
     */
    fun initPlayer() {
        StarrySky.init(this, object : StarrySkyConfig() {

            override fun applyOptions(context: Context, builder: StarrySkyBuilder) {
                super.applyOptions(context, builder)
                //初始化播放器关键app等
                builder.run {
                    setOpenNotification(true)
                    setOpenCache(false)
                    setCacheDestFileDir(SDCardUtils.SDCARD_CACHE + "/cache/")
                }
            }

            override fun applyStarrySkyRegistry(
                context: Context,
                registry: StarrySkyRegistry
            ) {
                super.applyStarrySkyRegistry(context, registry)
                //初始化与播放器相关的信息，比如图片加载器、通知栏样式、对播放器的一些配置等
                registry.run {
                    registryImageLoader(GlideLoader())
                    // Creation of the system notification is disabled. Each control button fires
                    // the broadcast PendingIntent for its matching companion action, so playback
                    // responds only if something receives those actions.
                    val config = NotificationConfig.Builder()
                        .setCreateSystemNotification(false)
                        //播放、暂停按钮点击事件
                        .setPlayOrPauseIntent(getPendingIntent(ACTION_PLAY_OR_PAUSE))
                        //下一首歌
                        .setNextIntent(getPendingIntent(ACTION_NEXT))
                        //上一首歌
                        .setPreIntent(getPendingIntent(ACTION_PRE))
                        .bulid()
                    registryNotificationConfig(config)
                }
            }
        })
    }

    /**
     * The proxy is read and stored on the context's application object rather than on this one, so
     * a single proxy is shared whatever context is passed. The context's applicationContext must
     * be a BaseApplication, or the cast throws.
     */
    fun getProxy(context: Context): HttpProxyCacheServer {
        val app: BaseApplication = context.applicationContext as BaseApplication
        return app.proxy ?: app.newProxy().also { app.proxy = it }
    }

    private fun newProxy(): HttpProxyCacheServer {
        return HttpProxyCacheServer(this)
    }

    /**
     * 创建一个发送广播的 PendingIntent
     *
     * @param action 广播的 action
     */
    private fun getPendingIntent(action: String): PendingIntent? {
        //构建一个Intent对象
        val intent = Intent(action)
        //创建 PendingIntent
        return PendingIntent.getBroadcast(
            this,
            0,
            intent,
            0
        )
    }

    /**
     * 屏幕方向发生变更
     *
     * @param newConfig Configuration
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Screen adaptation values are recomputed after a configuration change such as a rotation.
        ScreenAdapterTools.getInstance()
            .reset(this)
    }

    fun showRequestTip(
        activity: AppCompatActivity,
        title: Int,
        msg: Int,
        d: (Boolean) -> Unit
    ) {
        // A rapid repeat tap, or an activity that is finishing or destroyed, makes the call return
        // without showing anything and without invoking the callback.
        if (JayCommonUtil.isFastClick() || activity.isFinishing || activity.isDestroyed) {
            return
        }
        val dialog = TipDialog(
            title, msg
        )
        dialog.showDialogView(activity.supportFragmentManager, dialog, Any())
        // The listener is attached after the dialog is shown. d receives true on confirm and false
        // on cancel.
        dialog.setOnClickListener(object : BaseDialog.OnClickListener {
            override fun onConfigClick(view: View?) {
                d(true)
            }

            override fun onCancleClick(view: View?) {
                d(false)
            }
        })
    }


    private var locationCityDialog: LocationCityDialog? = null
    /**
     * Set when the location dialog is shown and cleared only by its confirm button, so repeated
     * calls cannot stack dialogs.
     */
    private var isShowLocationCityDialog: Boolean = false
    fun onShowLocationCityDialog(
        activity: AppCompatActivity,
        city: LocationCityEntity
    ) {
        if (isShowLocationCityDialog) {
            return
        }
        if (activity.isFinishing || activity.isDestroyed) {
            return
        }
        // The flag is raised before the dialog is created, so a second call made meanwhile returns
        // early.
        isShowLocationCityDialog = true
        locationCityDialog?.dismiss()
        locationCityDialog = LocationCityDialog()
        // The dialog cannot be cancelled and its cancel handler is empty, so confirming is the
        // only path that clears the flag.
        locationCityDialog?.isCancelable = false
        locationCityDialog?.showDialogView(
            activity.supportFragmentManager, locationCityDialog!!, city
        )
        locationCityDialog?.setOnClickListener(object :
            BaseDialog.OnClickListener {
            override fun onConfigClick(view: View?) {
                isShowLocationCityDialog = false
                locationCityDialog?.dismiss()
                // Confirming also closes the calling activity, except when that activity is
                // MainActivity.
                if (activity !is MainActivity)
                    activity.finish()
                locationCityDialog = null
            }

            override fun onCancleClick(view: View?) {

            }
        })

    }

    companion object {
        /**
         * Used as the broadcast actions in getPendingIntent for the notification buttons.
         */
        const val ACTION_PLAY_OR_PAUSE = "ACTION_PLAY_OR_PAUSE"//播放、暂停按钮点击事件
        const val ACTION_NEXT = "ACTION_NEXT"//下一首歌
        const val ACTION_PRE = "ACTION_PRE"//上一首歌
    }

    /**
     * Runs while the Application is being constructed, before onCreate and before any
     * SmartRefreshLayout is created, so these defaults reach every layout unless a layout
     * overrides them.
     */
    init {
        //设置全局默认配置（优先级最低，会被其他设置覆盖）
        SmartRefreshLayout.setDefaultRefreshInitializer(object : DefaultRefreshInitializer {
            override fun initialize(context: Context, layout: RefreshLayout) {
                //将底部Footer的高度从60dp调整为100dp
                layout.setFooterHeight(100.0f)
                // Content stays touchable while more items are loading.
                layout.setDisableContentWhenLoading(false)
            }
        })

        //设置全局默认配置（优先级最低，会被其他设置覆盖）
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(object : DefaultRefreshHeaderCreator {
            override fun createRefreshHeader(context: Context?, layout: RefreshLayout): RefreshHeader? {
                // The header draws over the content instead of pushing it down.
                layout.setEnableHeaderTranslationContent(false)
                // The spinner uses main_color. The !! means a null context throws at this point.
                return MaterialHeader(context).setColorSchemeColors( (context?.resources?.getColor(R.color.main_color))!!)
            }
        })

    }
}
