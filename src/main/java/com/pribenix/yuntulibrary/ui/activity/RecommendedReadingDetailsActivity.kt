/*
 * Shows a recommended-reading item's details: title, tags, a summary in a WebView, and audio
 * played through MediaHelper or video in the embedded player. initUI reads the intent extras and
 * prepares both players, then initPostApi asks the view model for either the collection resource
 * or the book detail. The observers form a chain: the detail triggers list requests for AUDIO and
 * then VIDEO, each list's first chapter triggers a detail request, and that detail starts
 * playback. TimerTaskManager calls run() to keep the SeekBar in step with playback, and onDestroy
 * releases both players and resets shared Constance values.
 */
package com.pribenix.yuntulibrary.ui.activity

import android.net.http.SslError
import android.os.Build
import android.view.View
import android.webkit.SslErrorHandler
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.SeekBar
import com.blankj.utilcode.util.ObjectUtils
import com.lzx.starrysky.utils.TimerTaskManager
import com.yc.video.player.OnVideoStateListener
import com.yc.video.ui.view.BasisVideoController
import com.pribenix.yuntulibrary.R
import com.pribenix.yuntulibrary.base.BaseActivity
import com.pribenix.yuntulibrary.databinding.ActivityRecommendedReadingDetailsBinding
import com.pribenix.yuntulibrary.interfaces.MediaPlayCallback
import com.pribenix.yuntulibrary.ui.entity.AudioEntity
import com.pribenix.yuntulibrary.ui.entity.BookDetailsEntity
import com.pribenix.yuntulibrary.ui.entity.ChapterItemEntity
import com.pribenix.yuntulibrary.ui.entity.NewsItem
import com.pribenix.yuntulibrary.utils.AppManger
import com.pribenix.yuntulibrary.utils.Constance
import com.pribenix.yuntulibrary.utils.GlideUtil
import com.pribenix.yuntulibrary.utils.MediaHelper
import com.pribenix.yuntulibrary.utils.NumberHelp
import com.pribenix.yuntulibrary.utils.PlayBookUtils
import com.pribenix.yuntulibrary.utils.VersionEventHelper

/**
 * 推荐阅读 ---- > 点击进入详情
 */
class RecommendedReadingDetailsActivity : BaseActivity<ActivityRecommendedReadingDetailsBinding>(),
    SeekBar.OnSeekBarChangeListener, MediaPlayCallback, Runnable, OnVideoStateListener {
    /**
     * Read from the "args" extra; 0 means no item, and initUI then finishes the activity.
     */
    private var bookId: Long =0L
    /**
     * When true, every request uses the ytysGc/ytysGC view-model calls and initUI hides the time
     * and tag views.
     */
    private var isCollectionState: Boolean = false//用以区分当前播放是专辑还是单个资源
    /**
     * Set on playback completion or when the user drags to the end; the next play tap then seeks
     * to 1 before restarting.
     */
    private var isCompletion: Boolean=false
    /**
     * Used as the video thumbnail; a missing extra becomes the text "null" through toString().
     */
    private var bookCover: String= ""
    /**
     * False while the user drags the SeekBar, so run() does not move the thumb under their finger.
     */
    private var isUseSeek: Boolean= true
    /**
     * Calls run() on each tick once initListener registers this activity as its task.
     */
    private var mTimerTask: TimerTaskManager = TimerTaskManager()
    /**
     * Created in initUI before initVideoPlayer attaches it; its thumb view later shows the cover.
     */
    private var controller: BasisVideoController? = null
    override fun initUI() {
        bookId = intent.getLongExtra("args",0L)
        bookCover = intent.getStringExtra("volumeValue").toString()
        isCollectionState= intent.getBooleanExtra("collection",false)

        // The takeIf yields null for bookId 0, so the elvis calls finish(); any other id runs the
        // setup, whose Unit result is non-null and so skips finish().
        isCollectionState.let{
            bookId.takeIf { 0L!= it }?.let{
                if (isCollectionState){//专辑下面的单曲隐藏阅读量和时间
                    binding!!.tvTime.visibility= View.GONE
                    binding!!.tvTag.visibility= View.GONE
                }
                // Pauses any music already playing before this page's players start.
                PlayBookUtils().instance()?.pauseMusic()
                //播放器初始化
                MediaHelper.initMediaPlayer()
                // Must exist before initVideoPlayer, which hands it to the player view.
                controller = BasisVideoController(this)
                initWebView()
                initVideoPlayer()
            }
        }?:finish()
    }

    private fun initVideoPlayer() {
        binding!!.videoPlayer.run {
            setController(controller)
            setScreenScaleType(0)
        }
    }

    /**
     * Collection items load straight away; other items load only after the location check passes,
     * using the stored location pair.
     */
    override fun initPostApi() {
        if (isCollectionState){
            booViewModel.ytysGcResourceImage(bookId)
        }else{
            VersionEventHelper.checkLocation {
                if (it){
                    booViewModel.ytysBookDetail(bookId,AppManger().location.first,AppManger().location.second)
                }else{
                    // A failed check sends a status instead, and no detail request is made.
                    VersionEventHelper.onSendStatus()
                }
            }
        }
    }
    override fun initListener() {
        binding!!.appTitle.ivTitleBack.setOnClickListener { finish() }
        MediaHelper.addPlayerListener(this)
        mTimerTask.setUpdateProgressTask(this)
        binding!!.playSeekBar.setOnSeekBarChangeListener(this)
        binding!!.videoPlayer.setOnStateChangeListener(this)
        //播放暂停
        binding!!.ivPlayState.setOnClickListener{
            // Compared with == true, so only a true result counts as playing.
            if (MediaHelper.isPlaying()==true) {//播放中情况下
               onPlayerPause()
            } else{
                // After completion the position sits at the end, so it moves back to 1 before play
                // resumes.
                if (isCompletion) {
                    MediaHelper.seekTo(1)
                    isCompletion = false
                }
                onReStartPlay()
            }
        }
    }

    override fun observeViweModel() {
        booViewModel.collectionResourceLiveData.observe(this){//Q专辑数据
            binding!!.tvTitleView.text = it.name
            binding!!.appTitle.tvTitle.text = it.name
            if (!isCollectionState) binding!!.tvTime.text= NumberHelp().getTime(it.datetime.toLong())
            binding!!.tvTag.text = getTag(it.tags)
            //判断是否是后台上传的HTML
            when {
                // A summary that starts with "http" is loaded as a page; anything else, such as
                // "<p>text</p>", is wrapped into a full HTML document first.
                it.summary.startsWith("http") -> {
                    binding!!.webView.loadUrl(it.summary)
                }
                else -> binding!!.webView.loadDataWithBaseURL(null, getHtmlData(it.summary), "text/html", "utf-8", null)
            }

            // The audio list is requested at once and the video list 500 ms later; both responses
            // reach sequelListLiveData, which carries the type back.
            postApi(it.id.toString(),"AUDIO")
            binding!!.videoPlayer.postDelayed({
                postApi(it.id.toString(),"VIDEO")
            },500)

        }
        booViewModel.bookDetailLiveData.observe(this){//S专辑数据ok
            binding!!.tvTitleView.text = it.name
            binding!!.appTitle.tvTitle.text = it.name
            if (!isCollectionState) binding!!.tvTime.text= NumberHelp().getTime(it.datetime)
            binding!!.tvTag.text = getTag(it.tags)
            //判断是否是后台上传的HTML
            when {
                it.summary.startsWith("http") -> {
                    binding!!.webView.loadUrl(it.summary)
                }
                else -> binding!!.webView.loadDataWithBaseURL(null, getHtmlData(it.summary), "text/html", "utf-8", null)
            }

            postApi(it.id.toString(),"AUDIO")
            binding!!.videoPlayer.postDelayed({
                postApi(it.id.toString(),"VIDEO")
            },500)
        }
        booViewModel.sequelListLiveData.observe(this){//获取列表ok
            // Only the first entry is used, and only when its state is 0 or 1; it.type sends the
            // detail request to the audio or video LiveData.
            val list = it.page.list as ArrayList<ChapterItemEntity>?
            when{
                !list.isNullOrEmpty() && (list[0].state==0 || list[0].state==1) ->{
                    if (isCollectionState){//专辑属性判断
                        booViewModel.ytysGCSequelGetList(list[0].id,it.type)
                    }else{
                        booViewModel.ytysSequelGetList(list[0].id,it.type)
                    }
                }
            }
        }

        booViewModel.sequelGetLiveData.observe(this){//获取资源对应的列表的详情---Audio的ok
            if (ObjectUtils.isNotEmpty(it)){
                onRefreshPlayAudioUI(it)//音频的刷新
            }
        }

        booViewModel.sequelGetVideoLiveData.observe(this){//获取资源对应的列表的详情---Video的ok
            if (ObjectUtils.isNotEmpty(it)){
                onRefreshPlayVideoUI(it)//视频的刷新
            }
        }
    }
    /**
     * Adds a viewport meta tag and CSS that scales images to the screen width around a bare HTML
     * fragment.
     */
    private fun getHtmlData(bodyHTML: String): String? {
        val head =
            "<html><head> <meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=yes\"> <style>img{max-width: 100%; width:100%; height:auto;}</style> </head><body>"
        return head + bodyHTML + "</body></html>"
    }
    /**
     * Uses the same fixed arguments for both endpoints; only the id and the "AUDIO" or "VIDEO"
     * type change.
     */
    private fun postApi(id: String, type: String) {//列表接口
        if (isCollectionState){//专辑属性判断
            booViewModel.ytysGCSequelList(1,1,false,"ASC",id,type)
        }else{
            booViewModel.ytysSequelList(1,1,false,"ASC",id,type)
        }
    }
    /**
     * 刷新视频播放
     */
    private fun onRefreshPlayVideoUI(audioBean: AudioEntity) {
        // Runs only when the entry has a source; release() stops the current video before the new
        // address is set.
        if (ObjectUtils.isNotEmpty(audioBean))audioBean.source?.let{
            binding!!.videoPlayer.run {
                release()
                visibility= View.VISIBLE
                setUrl(it)//设置视频地址
                GlideUtil.loadImage(this@RecommendedReadingDetailsActivity,bookCover,controller?.thumb)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // The video resumes only when audio is not playing, so the two do not play at once.
        if (MediaHelper.isPlaying() == false) {//播放中，点击视频全屏不调用resume（）
            binding!!.videoPlayer.resume()
        }
    }

    override fun onPause() {
        super.onPause()
        binding!!.videoPlayer.pause()
    }

    override fun onBackPressed() {
        // The activity's own back handling runs only when the player returns false.
        if (!binding!!.videoPlayer.onBackPressed()) {
            super.onBackPressed()
        }
    }
    /**
     * Shows the audio row and hands source, name and id to onPlayNews to start playback.
     */
    private fun onRefreshPlayAudioUI(it: AudioEntity) {
        if (ObjectUtils.isNotEmpty(it)){
            binding!!.rvAudio.visibility= View.VISIBLE
            binding!!.tvChapterName.text =it.name
            onPlayNews(NewsItem(it.source,it.name,it.id))
        }
    }
    override fun setTitleView(): Int {
        return binding!!.appTitle.appTitle.id
    }
    /**
     * Example: tags named "A" and "B" give "#A" and "#B", each followed by three non-breaking
     * spaces; a null or empty list gives "".
     */
    private fun getTag(tag: List<BookDetailsEntity.Tags>?): String {
        return when {
            tag?.isNotEmpty() == true -> {
                val buffer = StringBuffer()
                tag.forEach {
                    buffer.append("#")
                    buffer.append(it.name)
                    buffer.append("\u00a0\u00a0\u00a0")
                }
                buffer.toString()
            }else ->{
                ""
            }
        }
    }
    /**
     * 开始播放
     */
    private fun onPlayNews(newsItem: NewsItem) {
        // Any exception from setting the source or starting is caught and dropped, so the UI stays
        // as it was.
        try{
            MediaHelper.setDataSource(this, newsItem)
            MediaHelper.start(binding!!.videoPlayer)
        }
        catch (e: Exception) {
        }
    }
    /**
     * 播放暂停事件
     */
    private fun onPlayerPause() {
        // Stopping the ticks first keeps run() from moving the SeekBar after the pause.
        mTimerTask.stopToUpdateProgress()
        binding!!.ivPlayState.setImageDrawable(getDrawable(R.mipmap.ic_pause_menu))
        MediaHelper.pause()//暂停播放
    }
    /**
     * 在播放暂停状态
     */
    fun onReStartPlay() {
        // Acts only when a source has been set and nothing is playing; the false argument keeps
        // the elapsed-time label unchanged.
        if (MediaHelper.getPlayInfo()!=null&&MediaHelper.isPlaying()==false){//判断当前未播放情况下点击这个事件
            mTimerTask.startToUpdateProgress()
            binding!!.ivPlayState.setImageDrawable(getDrawable(R.mipmap.ic_play_menu))
            setSeekBarValue(false)
            MediaHelper.start(binding!!.videoPlayer)
        }
    }

    /**
     * 设置SeekBar进度条
     */
    private fun setSeekBarValue(isStart: Boolean) {
        // The max equals the duration, so progress, currentPosition() and seekTo() all share one
        // scale.
        val duration = MediaHelper.duration()
        binding!!.playSeekBar.setMax(duration)
        binding!!.tvPlayTime.text = NumberHelp().stringForTime(duration)
        if (isStart) binding!!.tvPlayingTime.text = getString(R.string.init_time)
    }
    /**
     * Called by MediaHelper through the listener added in initListener; true resets the elapsed
     * label to init_time.
     */
    override fun onStartPlay() {
        isCompletion = false
        mTimerTask.startToUpdateProgress()
        binding!!.ivPlayState.setImageDrawable(getDrawable(R.mipmap.ic_play_menu))
        setSeekBarValue(true)
        MediaHelper.start(binding!!.videoPlayer)
    }
    override fun onBufferingPosition(position: Int) {
        binding!!.playSeekBar.setSecondaryProgress(position)//设置当前的缓冲进度position
    }
    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
        // Only user drags update the label, and it shows the player's current position.
        if (fromUser) binding!!.tvPlayingTime.text = NumberHelp().stringForTime(MediaHelper.currentPosition())
    }

    override fun onStartTrackingTouch(seekBar: SeekBar){isUseSeek = false }

    /**
     * Example: with a duration of 180000, dropping the thumb at 180000 sets isCompletion, so the
     * next play tap starts again from the beginning.
     */
    override fun onStopTrackingTouch(seekBar: SeekBar) {
        MediaHelper.seekTo(seekBar.progress)//音频的seekTO控制
        isCompletion = seekBar.progress == MediaHelper.duration()
        isUseSeek = true
    }
    /**
     * Shared by onError and onPlayCompletion: stops the ticks, shows the pause icon and pauses
     * MediaHelper.
     */
    override fun onStopPlay() {
        mTimerTask.stopToUpdateProgress()
        binding!!.ivPlayState.setImageDrawable(getDrawable(R.mipmap.ic_pause_menu))
        MediaHelper.pause()//暂停播放
    }

    //播放错误
    override fun onError() {
        onStopPlay()
    }
    override fun onPlayCompletion() {
        onStopPlay()
        isCompletion=true
        // The last tick may fall before the end, so the label is set to the full duration.
        binding!!.tvPlayingTime.text = NumberHelp().stringForTime(MediaHelper.duration())
    }
    //更新 SeekBar
    override fun run() {
        // Runs on each timer tick; the position is read even during a drag but shown only when
        // isUseSeek is true.
        val currentPosition = MediaHelper.currentPosition()
        if (isUseSeek) {
            binding!!.playSeekBar.setProgress(currentPosition)
            binding!!.tvPlayingTime.text = NumberHelp().stringForTime(currentPosition)
        }
    }
    /**
     * 播放状态发生改变
     *
     * @param playState 播放状态
     */
    override fun onPlayStateChanged(playState: Int) {
        // When the video player reports state 3 while audio is playing, the audio is paused.
        if (playState == 3) if (MediaHelper.isPlaying()==true) onPlayerPause()
    }

    /**
     * 播放器的状态
     *
     * @param playerState 播放器状态
     */
    override fun onPlayerStateChanged(playerState: Int) {}
    private fun initWebView() {
        val webSettings: WebSettings = binding!!.webView.settings
        //支持javascript
        webSettings.javaScriptEnabled = true
        //扩大比例的缩放
        webSettings.useWideViewPort = true
        //自适应屏幕
        webSettings.loadWithOverviewMode = true
        //设置是否使用内置的缩放机制，仅当 setSupportZoom(true) 时有意义
        webSettings.builtInZoomControls = true
        webSettings.setSupportZoom(true) //设置是否支持缩放
        webSettings.displayZoomControls = false //是否显示缩放
        webSettings.textZoom = 90
        //设置WebView是否启用应用程序缓存API
        webSettings.setAppCacheEnabled(false)
        //缩放比例
        binding!!.webView.setInitialScale(60)
        webSettings.domStorageEnabled = true
        webSettings.setGeolocationEnabled(true)
        // mixedContentMode is set only from API 21.
        if (Build.VERSION.SDK_INT >= 21) {
            webSettings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        }

        binding!!.webView.webViewClient = object : WebViewClient() {
            override fun onReceivedSslError(
                view: WebView, handler: SslErrorHandler,
                error: SslError
            ) {
                // The page stops loading on a certificate error; JavaScript is then switched back
                // on for the view.
                handler.cancel() // 证书无效时不继续加载
                if (ObjectUtils.isNotEmpty(binding!!.webView))
                    binding!!.webView.settings.javaScriptEnabled = true
            }
        }
    }

    override fun onDestroy() {
        // Turns off JavaScript and clears the cache before the players are released.
        binding!!.webView.settings.javaScriptEnabled = false
        binding!!.webView.clearCache(true)
        binding!!.videoPlayer.release()
        mTimerTask.removeUpdateProgressTask()
        MediaHelper.releaseMediaPlayer()//音频播放器销毁
        // Resets the shared collection flag, timer text and play speed so the next screen starts
        // from defaults.
        Constance.collection=false
        Constance.PLAYERTIMER_NEWS=""//置空定时
        MediaHelper.setPlaySpeed(1F)//重置播放音速
        Constance.PLAYERSPEED="1.0 X"//置空UI
        // The listener is removed before super.onDestroy(), so no state callbacks reach this
        // activity after teardown.
        binding!!.videoPlayer.removeOnStateChangeListener(this@RecommendedReadingDetailsActivity)
        super.onDestroy()
    }
}
