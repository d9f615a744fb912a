/*
 * Routes an ApiResponse by its code to the caller's success or failure callback and shows a toast
 * for error codes. When the caller gives no failure callback, defaultErrorBlock is used for 404
 * and 500. A 401 skips both callbacks and instead opens the login screen when the user is logged
 * in.
 */
package com.pribenix.yuntulibrary.http

import android.content.Context
import com.blankj.utilcode.util.ActivityUtils
import com.pribenix.yuntulibrary.ui.activity.LoginActivity
import com.pribenix.yuntulibrary.utils.AppManger
import com.pribenix.yuntulibrary.utils.PlayBookUtils
import com.pribenix.yuntulibrary.utils.ToastKit

/**
 * 默认请求未配置错误处理块
 */
val defaultErrorBlock: (HttpError) -> Unit = {
    //未配置返回体错误执行的操作
}

/**
 * 处理api接口返回的异常并回调出结果
 */
fun <T> handlingHttpResponse(
    apiResponse: ApiResponse<out T>,
    successBlock: (T) -> Unit,
    failureBlock: ((HttpError) -> Unit)? = null
) {
    // The code is compared with the HttpError codes 200, 404, 500 and 401. Any other code, for
    // example 403, falls to the else branch.
    when (apiResponse.code) {
        HttpError.API_SUCCESS.code -> {
            successBlock(apiResponse.data)
        }
        HttpError.API_NOT_EXIST.code -> {
            (failureBlock?.invoke(HttpError.API_NOT_EXIST)) ?: defaultErrorBlock(HttpError.API_NOT_EXIST)
            ToastKit.showShort(HttpError.SERVER_ERROR.errorMsg ?: HttpError.SERVER_ERROR.code.toString())
        }
        HttpError.SERVER_ERROR.code -> {
            // invoke returns Unit, which is never null, so the elvis branch runs defaultErrorBlock
            // only when failureBlock itself is null.
            failureBlock?.invoke(HttpError.SERVER_ERROR) ?: defaultErrorBlock(HttpError.SERVER_ERROR)
            ToastKit.showShort(HttpError.SERVER_ERROR.errorMsg ?: HttpError.SERVER_ERROR.code.toString())
        }
        HttpError.AUTHORIZATION_ERROR.code -> {
            // A 401 opens LoginActivity, toasts the server message and pauses music only when
            // there is a top activity and AppManger reports a login. Otherwise nothing happens,
            // and no callback is called.
            val activity = ActivityUtils.getTopActivity()
            if (activity != null) {
                if (AppManger().isLogin) {
                    LoginActivity().getLoginInstance(ActivityUtils.getTopActivity() as Context,LoginActivity::class.java)
                    ToastKit.showShort(apiResponse.message)
                    PlayBookUtils().pauseMusic()
                }
            }
        }
        else -> {
            // Unlisted codes pass SERVER_ERROR to failureBlock only when one was given, with no
            // default fallback, and the toast shows the server's own message.
            failureBlock?.invoke(HttpError.SERVER_ERROR)
            ToastKit.showShort(apiResponse.message)
        }
    }
}
