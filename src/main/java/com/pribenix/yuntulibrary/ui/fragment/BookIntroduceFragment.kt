/*
 * Shows a book introduction in a WebView. initUI configures the WebView first, then takes the text
 * from Constance.summary, falling back to the chapter_details string when that is empty. A value
 * that starts with "http" is loaded as a URL. Anything else is treated as an HTML fragment and
 * wrapped by getHtmlData before it is loaded. onDestroy turns JavaScript off and clears the
 * WebView cache.
 */
package com.pribenix.yuntulibrary.ui.fragment

import android.net.http.SslError
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.webkit.SslErrorHandler
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import com.blankj.utilcode.util.ObjectUtils
import com.pribenix.yuntulibrary.R
import com.pribenix.yuntulibrary.base.BaseFragment
import com.pribenix.yuntulibrary.databinding.FragmentChapterIntroduceBinding
import com.pribenix.yuntulibrary.utils.Constance

class BookIntroduceFragment : BaseFragment<FragmentChapterIntroduceBinding>() {
    private var param1: String? = null

    companion object {
        @JvmStatic
        fun newInstance(param1: String) =
            BookIntroduceFragment().apply {
                // The bundle is left empty; initUI only checks that arguments is non-null.
                arguments = Bundle().apply {

                }
            }
    }

    override fun initUI() {
        initWebView()
        // When arguments is null, nothing is loaded into the WebView.
        arguments?.let {
            param1 = Constance.summary
            var htmlData = if (TextUtils.isEmpty(param1)){
                getString(R.string.chapter_details)
            }else{
                param1
            }
            // A value beginning with "http" goes to loadUrl, while a fragment such as
            // "<p>text</p>" is wrapped into a full page first.
            if (htmlData != null && htmlData.startsWith("http")) {
                binding!!.webView.loadUrl(htmlData)
            } else {
                // No base URL or history URL is given, and the wrapped page sets its own viewport
                // and image sizing.
                binding!!.webView.loadDataWithBaseURL(
                    null,
                    getHtmlData(htmlData),
                    "text/html",
                    "utf-8",
                    null
                )
            }

        }
    }

    /**
     * 把正文包进带视口设置和图片自适应样式的HTML页面
     */
    private fun getHtmlData(bodyHTML: String?): String {
        val head =
            "<html><head> <meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=yes\"> <style>img{max-width: 100%; width:100%; height:auto;}</style> </head><body>"
        // For example, "<p>Hi</p>" becomes the head string followed by "<p>Hi</p></body></html>".
        return "$head$bodyHTML</body></html>"
    }

    private fun initWebView() {
        val webSettings = binding!!.webView.settings
        webSettings.javaScriptEnabled = true
        webSettings.useWideViewPort = true //将图片调整到适合webview的大小
        webSettings.loadWithOverviewMode = true // 缩放至屏幕的大小
        webSettings.builtInZoomControls = true
        webSettings.setSupportZoom(false)
        webSettings.displayZoomControls = true
        webSettings.setAppCacheEnabled(false)
        // Text renders at 90 percent of the default size.
        webSettings.textZoom = 90
        webSettings.domStorageEnabled = true
        webSettings.setGeolocationEnabled(true)
        // mixedContentMode is only available from API 21 onward.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Compatibility mode lets an HTTPS page load some HTTP subresources.
            webSettings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        }

        // 证书校验失败时不再继续加载
        binding!!.webView.webViewClient = object : WebViewClient() {
            override fun onReceivedSslError(
                view: WebView,
                handler: SslErrorHandler,
                error: SslError
            ) {
                handler.cancel()
                // After the cancel, JavaScript is set back to enabled whenever the WebView is
                // present.
                if (ObjectUtils.isNotEmpty(binding!!.webView)) {
                    binding!!.webView.settings.javaScriptEnabled = true
                }
            }
        }
    }

    override fun onDestroy() {
        // This runs before super.onDestroy, while binding is still in use.
        binding!!.webView.settings.javaScriptEnabled = false
        binding!!.webView.clearCache(true)
        super.onDestroy()
    }

}
