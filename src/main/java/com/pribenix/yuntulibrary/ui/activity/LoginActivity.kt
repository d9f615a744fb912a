/*
 * Runs the login screen, which offers account-and-password login and WeChat authorization, both
 * gated on the agreement checkbox. Both paths check location first, show a loading indicator and
 * call TabMeViewModel. The resulting token arrives through ytysLoginLiveData or wechatAppLiveData
 * and goes to onSaveToken, which opens MainActivity either at once or after a ytysVersionDefault
 * round trip. The WeChat code comes back as a UiMessage with id 1, so the activity registers as a
 * UiMessage listener in initListener and removes itself in onDestroy. A version push request is
 * also sent at start and may offer an update.
 */
package com.pribenix.yuntulibrary.ui.activity

import android.view.View
import android.widget.TextView
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.DeviceUtils
import com.blankj.utilcode.util.ObjectUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.UiMessageUtils
import com.lzx.starrysky.utils.MD5
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.pribenix.yuntulibrary.R
import com.pribenix.yuntulibrary.base.BaseActivity
import com.pribenix.yuntulibrary.databinding.ActivityLoginBinding
import com.pribenix.yuntulibrary.ui.dialog.PrivacyPolicyDialog
import com.pribenix.yuntulibrary.ui.weight.TextViewUtil
import com.pribenix.yuntulibrary.utils.AppCheckVersionUtils
import com.pribenix.yuntulibrary.utils.AppManger
import com.pribenix.yuntulibrary.utils.PlayBookUtils
import com.pribenix.yuntulibrary.utils.RouteUtils
import com.pribenix.yuntulibrary.utils.ToastKit
import com.pribenix.yuntulibrary.utils.VersionEventHelper
import com.pribenix.yuntulibrary.viewmodel.SearchViewModel
import com.pribenix.yuntulibrary.viewmodel.TabMeViewModel

class LoginActivity : BaseActivity<ActivityLoginBinding>(),
    UiMessageUtils.UiMessageCallback {
    /**
     * Created in initUI; while it is still null, the safe call in sendLoginRequest skips the
     * WeChat request without any message.
     */
    private var api: IWXAPI? = null
    /**
     * Handles login, the WeChat token exchange and the version-default request, and their results
     * drive navigation.
     */
    private val viewModel = TabMeViewModel()
    /**
     * Used only for the version push check.
     */
    private val viewModelMain = SearchViewModel()

    override fun initUI() {
        binding!!.appTitle.tvTitle.text = getString(R.string.login)
        binding!!.appTitle.ivTitleBack.visibility = View.GONE
        // The last saved account is prefilled, so a returning user only has to enter the password.
        if (ObjectUtils.isNotEmpty(AppManger().loginAccount)) {
            binding!!.etAccount.setText(AppManger().loginAccount)
        }
        binding!!.btnLogin.background =
            RouteUtils.getThemShapeColor(R.drawable.shape_login_btn_bg)
        binding!!.btnQrCode.background =
            resources.getDrawable(RouteUtils.getThemSelectedImage(R.drawable.shape_login_qr_code_btn_bg))

        // The dialog only appears while the agreement flag is unset.
        showPolicyDialog()
        viewModelMain.ytysVersionPush()
        // The API object is created with the app id read from resources and is reused for every
        // authorization request.
        api = WXAPIFactory.createWXAPI(this, getString(R.string.wx_app_id), true)
        showLoginTip(binding!!.tvAgreement, getString(R.string.login_agreement_service))
    }

    private fun showPolicyDialog() {
        if (!AppManger().getIsAgreement()) {
            //第一次需要展示协议对话框
            val policyDialog = PrivacyPolicyDialog(this)
            // Neither an outside touch nor the back key closes this dialog, so the user has to
            // answer it.
            policyDialog.setCanceledOnTouchOutside(false)
            policyDialog.setCancelable(false)
            policyDialog.show()
        }
    }

    /**
     *  设置登录底部显示
     * @param textView
     * @param privacyPolicy
     */
    private fun showLoginTip(textView: TextView, privacyPolicy: String) {
        val ss = arrayOf(
            getString(R.string.privacy_policy),
            getString(R.string.service_agreement)
        )
        // The two link texts are colored in the theme color inside the agreement sentence, and the
        // callback receives the text that was clicked.
        TextViewUtil.matcherMoreSearchSetColorClick(
            resources.getColor(RouteUtils.getThemColor()),
            privacyPolicy,
            ss,
            textView
        ) {
            val serviceAgreement = getString(R.string.service_agreement)
            // Any click that is not on the privacy policy text opens the service agreement page.
            if (it.equals(getString(R.string.privacy_policy))) {
                WebViewActivity().getInstance(
                    this, getString(R.string.privacy_policy),
                    "http://privacy.app.example/privacy_policy.html"
                )
            } else {
                WebViewActivity().getInstance(
                    this, serviceAgreement,
                    "http://android.app.example/user_agreement.html"
                )
            }
        }
    }

    override fun isKeyboardEnable(): Boolean = false


    override fun initListener() {
        UiMessageUtils.getInstance().addListener(this)
        binding!!.btnLogin.setOnClickListener {
            // The checkbox is checked first, then the account, then the password, and only the
            // first failure is reported.
            if (!binding!!.checkbox.isChecked) {
                ToastKit.showShort(R.string.please_agreement_service)
            } else {
                val account = binding!!.etAccount.text
                if (account.isEmpty()) {
                    ToastKit.showShort(getString(R.string.input_account))
                } else {
                    val pwd = binding!!.etPwd.text
                    if (pwd.isEmpty()) {
                        ToastKit.showShort(getString(R.string.input_pwd))
                    } else {
                        // The request is built inside the location check callback, so the
                        // coordinates read from AppManger are the ones available after the check.
                        VersionEventHelper.checkLocation {
                            startLoading(getString(R.string.login_loading))
                            // Marks this session as a password login; the WeChat path sets the
                            // same flag to true.
                            AppManger().setWxLogin(false)
                            viewModel.ytysLogin(
                                binding!!.etAccount.text.toString(),
                                MD5.hexdigest(binding!!.etPwd.text.toString()),
                                AppManger().location.first,
                                AppManger().location.second
                            ) {
                                // This callback dismisses the loading indicator started above.
                                dismissLoading()
                            }
                        }
                    }
                }
            }
        }
        binding!!.btnQrCode.setOnClickListener {
            getInstance(this, QRCodeActivity::class.java)
        }

        binding!!.btnWxLogin.setOnClickListener {
            if (!binding!!.checkbox.isChecked) {
                ToastKit.showShort(R.string.please_agreement_service)
            } else {
                sendLoginRequest()
            }
        }
    }

    /* 发送登录请求 */
    private fun sendLoginRequest() {
        // Without the WeChat app installed the request cannot be handled, so a long toast is shown
        // instead.
        if (!AppUtils.isAppInstalled("com.tencent.mm")) {
            ToastKit.showLong(R.string.no_install_wx)
            return
        }
        val req = SendAuth.Req()
        // The user-info scope is requested, and the state is a fixed value.
        req.scope = "snsapi_userinfo"
        req.state = "wechat_login"
        this.api?.sendReq(req)
    }

    override fun onResume() {
        super.onResume()
        // Pauses any audio that is still playing while the login screen is visible.
        PlayBookUtils().instance()?.pauseMusic()
    }


    /**
     * Receives the token from either login path.
     */
    private fun onSaveToken(it: String) {
        AppManger().setToken(it)
        dismissLoading()
        // Without user info the loading indicator is closed, but the screen stays on login.
        if (AppManger().getUserInfoEntity() != null) {
            AppManger().loginAccount = binding!!.etAccount.text.toString()
            AppManger().deptId = AppManger().getUserInfoEntity()!!.organization.id
            // If a department name is already known, MainActivity opens at once; otherwise
            // ytysVersionDefault runs first and its observer opens MainActivity.
            if (ObjectUtils.isNotEmpty(AppManger().getDeptName())) {
                getInstance(this, MainActivity::class.java)
                finish()
            } else {
                viewModel.ytysVersionDefault()
            }
        }
    }

    override fun observeViweModel() {
        viewModel.apply {
            ytysLoginLiveData.observe(this@LoginActivity) { onSaveToken(it) }
            versionDefaultLiveData.observe(this@LoginActivity) {
                getInstance(this@LoginActivity, MainActivity::class.java)
                finish()
            }
        }

        viewModelMain.apply {
            versionPushLiveData.observe(this@LoginActivity) {
                // An update is offered whenever the pushed version differs from the installed one
                // and has a source, whether it is higher or lower.
                if (ObjectUtils.isNotEmpty(it) && !it.version.equals(AppUtils.getAppVersionName())) {
                    if (!StringUtils.isEmpty(it.getSource()))
                        AppCheckVersionUtils.upData(this@LoginActivity, it)
                }
            }
        }

        viewModel.wechatAppLiveData.observe(this) {
            // A null token ends the WeChat attempt, and only the loading indicator is dismissed.
            if (it != null) {
                onSaveToken(it)
            }
            dismissLoading()
        }

    }

    override fun setTitleView(): Int = binding!!.appTitle.appTitle.id

    override fun handleMessage(localMessage: UiMessageUtils.UiMessage) {
        when (localMessage.id) {
            // 微信授权返回的 code
            1 -> {
                // Message 1 must carry the authorization code as a String, or this cast throws.
                val code = localMessage.`object` as String
                try {
                    VersionEventHelper.checkLocation {
                        startLoading(getString(R.string.login_loading))
                        AppManger().setWxLogin(true)
                        viewModel.ytysWechatApp(
                            code,
                            DeviceUtils.getModel() + "(" + android.os.Build.VERSION.RELEASE + ")",
                            AppManger().location.first,
                            AppManger().location.second
                        )
                    }
                } catch (e: Exception) {
                }
            }

            // 微信登录失败
            2 -> {
                ToastKit.showShort(R.string.wx_login_error)
            }
        }
    }

    override fun onDestroy() {
        // The listener is removed before the base teardown, so no UiMessage reaches a destroyed
        // screen.
        UiMessageUtils.getInstance().removeListener(this)
        super.onDestroy()
    }
}
