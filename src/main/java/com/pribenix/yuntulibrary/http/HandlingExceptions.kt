/*
 * Handles a failed network request by first closing the loading indicator on the current top
 * activity, then sorting the throwable into timeout/cancellation or JSON-parse cases.
 */
package com.pribenix.yuntulibrary.http

import com.blankj.utilcode.util.ActivityUtils
import com.google.gson.JsonParseException
import com.pribenix.yuntulibrary.base.BaseActivity
import java.net.SocketTimeoutException
import java.util.concurrent.CancellationException
import java.util.concurrent.TimeoutException

/**
 * 网络请求异常处理
 */
fun handlingExceptions(e: Throwable) {
    val activity = ActivityUtils.getTopActivity()
    // Only a BaseActivity exposes dismissLoading, so with any other top activity, or none, nothing
    // is dismissed.
    if (activity is BaseActivity<*>) {
        activity.dismissLoading()
    }

    if (e is TimeoutException || e is CancellationException || e is SocketTimeoutException) {
    } else if (e is JsonParseException) {
    }
}
