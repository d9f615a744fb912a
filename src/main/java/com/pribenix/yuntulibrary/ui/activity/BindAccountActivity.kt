/*
 * Lets the user bind an account and password. Once both fields are filled, it checks location,
 * shows loading and sends the account, the MD5 hex digest of the password and the stored location
 * pair. A non-empty returned token is saved, and the stored department id is updated to the user
 * info's organization id when they differ. Then ytysVersionDefault is requested. Its result sends
 * a UiMessageUtils message and closes the activity, so the two observers run in that fixed order.
 */
package com.pribenix.yuntulibrary.ui.activity

import android.text.TextUtils

import com.blankj.utilcode.util.UiMessageUtils
import com.lzx.starrysky.utils.MD5
import com.pribenix.yuntulibrary.R
import com.pribenix.yuntulibrary.base.BaseActivity
import com.pribenix.yuntulibrary.databinding.ActivityBindAccountBinding
import com.pribenix.yuntulibrary.utils.AppManger
import com.pribenix.yuntulibrary.utils.RouteUtils
import com.pribenix.yuntulibrary.utils.ToastKit
import com.pribenix.yuntulibrary.utils.VersionEventHelper
import com.pribenix.yuntulibrary.viewmodel.TabMeViewModel

class BindAccountActivity : BaseActivity<ActivityBindAccountBinding>() {
    private val viewModel = TabMeViewModel()
    override fun initUI() {
        binding!!.appTitle.tvTitle.text = getString(R.string.account_pwd_bind)
        binding!!.btnBind.background = RouteUtils.getThemShapeColor(R.drawable.shape_login_btn_bg)
    }

    override fun initListener() {
        binding!!.appTitle.ivTitleBack.setOnClickListener {
            finish()
        }
        binding!!.btnBind.setOnClickListener {
            binding!!.apply {
                // The checks run in order, so only the first empty field is reported and no
                // request is sent.
                if (etAccount.text.isEmpty()) {
                    ToastKit.showShort(getString(R.string.input_account))
                } else if (etPwd.text.isEmpty()) {
                    ToastKit.showShort(getString(R.string.input_pwd))
                } else {
                    // The request runs only inside checkLocation's callback, so the location pair
                    // is read after that check has run.
                    VersionEventHelper.checkLocation {
                        startLoading(getString(R.string.bind_loading))
                        viewModel.ytysWechatBindAccount(
                            binding!!.etAccount.text.toString(),
                            MD5.hexdigest(binding!!.etPwd.text.toString()),
                            AppManger().location.first,
                            AppManger().location.second
                        )
                    }
                }
            }
        }
    }

    override fun setTitleView(): Int {
        return binding!!.appTitle.appTitle.id
    }

    override fun observeViweModel() {
        super.observeViweModel()
        viewModel.wechatBindAccountLiveData.observe(this) {
            // Loading is dismissed for every result. An empty token saves nothing, makes no
            // further request and leaves the form open for retry.
            dismissLoading()
            if (!TextUtils.isEmpty(it)) {
                AppManger().setToken(it!!)
                val deptId = AppManger().deptId
                // If the organization id is null, the apply block is skipped and the old deptId
                // stays.
                if (deptId != AppManger().getUserInfoEntity()?.organization?.id) {
                    AppManger().getUserInfoEntity()?.organization?.id?.apply {
                        AppManger().deptId = this
                    }
                }
                // This chained request's result reaches the versionBindDefaultLiveData observer
                // below, which finishes the activity.
                viewModel.ytysVersionDefault()
            }
        }
        viewModel.versionBindDefaultLiveData.observe(this) {
            // 通知绑定完成
            UiMessageUtils.getInstance().send(8736)
            finish()
        }
    }

    override fun isKeyboardEnable(): Boolean  = false

}
