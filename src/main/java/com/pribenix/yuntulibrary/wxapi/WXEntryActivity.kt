/*
 * Serves as the Activity that WeChat's SDK opens with its answer to an auth request. The intent
 * goes to the SDK, which calls back onResp, and the result becomes a UiMessageUtils message for
 * the login screen. The activity exists for one answer only: it finishes after onResp, or at once
 * when the SDK does not handle the launch.
 */
package com.pribenix.yuntulibrary.wxapi

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.blankj.utilcode.util.UiMessageUtils
import com.pribenix.yuntulibrary.R
import com.pribenix.yuntulibrary.utils.Constance
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory

/**
 * 接收微信授权结果：成功时把 code 交给登录页（消息 wxLoginSuccess），否则通知失败（wxLoginError）
 */
class WXEntryActivity : Activity(), IWXAPIEventHandler {
    private var api: IWXAPI? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        api = WXAPIFactory.createWXAPI(this, getString(R.string.wx_app_id), true)
        // An intent that is not WeChat's answer has nothing to hand on.
        if (api?.handleIntent(intent, this) != true) finish()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // setIntent keeps getIntent in step when an existing instance receives the new answer.
        setIntent(intent)
        api?.handleIntent(intent, this)
    }

    override fun onReq(req: BaseReq) {
    }

    override fun onResp(resp: BaseResp) {
        if (resp is SendAuth.Resp && resp.errCode == BaseResp.ErrCode.ERR_OK) {
            // Cancelled or denied auths, and any response that is not a SendAuth.Resp, take the
            // error branch and carry no code.
            UiMessageUtils.getInstance().send(Constance.wxLoginSuccess, resp.code)
        } else {
            UiMessageUtils.getInstance().send(Constance.wxLoginError)
        }
        finish()
    }
}
