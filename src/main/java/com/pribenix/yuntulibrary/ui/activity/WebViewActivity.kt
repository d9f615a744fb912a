/*
 * Shows either a web page or an HTML fragment in a WebView under a title bar, driven by the
 * "webTitle" and "webUrl" extras of the starting intent. getInstance packs those extras and starts
 * the activity; initUI reads them back, configures the WebView and loads the content; initListener
 * then wires the back icon, the progress bar and certificate handling. The title back icon and the
 * hardware back key both step through the WebView history before the activity is left. onDestroy
 * turns JavaScript off and clears the cache before the base teardown runs.
 */
package com.pribenix.yuntulibrary.ui.activity

import android.content.Context
import android.content.Intent
import android.net.http.SslError
import android.os.Build
import android.view.KeyEvent
import android.view.View
import android.webkit.SslErrorHandler
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import com.blankj.utilcode.util.ObjectUtils
import com.pribenix.yuntulibrary.base.BaseActivity
import com.pribenix.yuntulibrary.databinding.ActivityWebViewBinding

class WebViewActivity : BaseActivity<ActivityWebViewBinding>() {
    /**
     * Chooses how initUI treats the "webUrl" extra: true wraps it as an HTML body via getHtmlData,
     * false loads it as a URL.
     */
    private var isRichText = false
    /**
     * The url may be null only in rich-text mode, because the URL path in initUI unwraps it with
     * !!.
     */
    fun getInstance(context: Context, title: String?, url: String?) {
        val intent = Intent(context, WebViewActivity::class.java)
        intent.putExtra("webTitle", title)
        intent.putExtra("webUrl", url)
        context.startActivity(intent)
    }

    override fun initUI() {
        val title = intent.getStringExtra("webTitle")
        val url = intent.getStringExtra("webUrl")
        binding!!.appTitle.tvTitle.text = title
        val settings: WebSettings = binding!!.webView.getSettings()
        settings.javaScriptEnabled = true
        settings.useWideViewPort = true //将图片调整到适合webview的大小
        settings.loadWithOverviewMode = true // 缩放至屏幕的大小

        //是否应该支持使用其屏幕缩放控件和手势缩放
        settings.builtInZoomControls = true
        settings.setSupportZoom(true) //设置是否支持缩放
        settings.displayZoomControls = true //显示原生的缩放控件
        // Pins page text at 100 percent, so the system font-size setting does not enlarge it.
        settings.textZoom = 100 // 禁止文字缩放
        settings.setAppCacheEnabled(false) // 缓存
        settings.domStorageEnabled = true // Dom缓存
        settings.setGeolocationEnabled(true) // 地理位置
        // mixedContentMode exists only from API 21; compatibility mode lets some plain-HTTP
        // content, such as images, load on HTTPS pages.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            settings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        }
        // takeIf yields null when isRichText is false, so the elvis branch calls loadUrl; when it
        // is true, also returns the non-null activity and loadUrl is skipped.
        this.takeIf { isRichText }?.also {
            binding!!.webView.loadDataWithBaseURL(null, getHtmlData(url), "text/html", "utf-8", null)
        } ?: binding!!.webView.loadUrl(url!!)
    }

    /**
     * The viewport tag fits the page to the device width and keeps user zoom; the img rule scales
     * each image to the page width with its aspect kept, so a 1200px-wide image on a 360px-wide
     * screen is drawn 360px wide. The input goes in unescaped, and a null value becomes the text
     * "null" through the string template.
     */
    private fun getHtmlData(bodyHTML: String?): String {
        //手机自适应显示
        return "<html><head> <meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=yes\"> <style>img{max-width: 100%; width:100%; height:auto;}</style> </head><body>$bodyHTML</body></html>"
    }

    override fun initListener() {
        binding!!.appTitle.ivTitleBack.setOnClickListener {
            // Steps back through pages opened inside the WebView first, and closes the screen only
            // when there is no history left.
            if (binding!!.webView.canGoBack()) binding!!.webView.goBack() else finish()
        }
        binding!!.webView.setWebChromeClient(object : WebChromeClient() {

            // At 100 the load is done and the bar is hidden; any lower value shows the bar again
            // and moves it, so a new navigation brings it back.
            override fun onProgressChanged(view: WebView, newProgress: Int) {
                if (ObjectUtils.isNotEmpty(binding!!.progressbar)) {
                    if (newProgress == 100) binding!!.progressbar.visibility = View.GONE //加载完成
                    else {
                        binding!!.progressbar.visibility = View.VISIBLE //开始加载
                        binding!!.progressbar.progress = newProgress //设置进度
                    }
                }
            }
        })
        binding!!.webView.setWebViewClient(object : WebViewClient() {
            override fun onReceivedSslError(view: WebView, handler: SslErrorHandler, error: SslError) {
                // Cancelling stops the request whose certificate failed, so that resource does not
                // load.
                handler.cancel() //拒绝证书无效的https请求
                if (ObjectUtils.isNotEmpty(binding!!.webView)) binding!!.webView.settings
                    .javaScriptEnabled = true
            }
        })
    }

    /**
     * Consumes the back key only while the WebView has history; in every other case the base class
     * handles the key, which for back normally finishes the activity.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (binding!!.webView.canGoBack()) {
                binding!!.webView.goBack() //后退
                return true //已处理
            }
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * Hands BaseActivity the id of the included title bar's root view.
     */
    override fun setTitleView(): Int {
        return binding!!.appTitle.appTitle.id
    }

    /**
     * Runs before super.onDestroy so the binding and WebView are still usable; passing true also
     * clears the disk cache.
     */
    override fun onDestroy() {
        binding!!.webView.settings.javaScriptEnabled = false
        binding!!.webView.clearCache(true)
        super.onDestroy()
    }
}
