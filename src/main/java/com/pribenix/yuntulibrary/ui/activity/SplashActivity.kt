/*
 * Startup screen that, for a logged-in user, first requests the default version and then opens the
 * main screen. Other users are sent to login, and the splash closes right away.
 */
package com.pribenix.yuntulibrary.ui.activity

import com.pribenix.yuntulibrary.base.BaseActivity
import com.pribenix.yuntulibrary.databinding.ActivitySplashBinding
import com.pribenix.yuntulibrary.utils.AppManger
import com.pribenix.yuntulibrary.viewmodel.TabMeViewModel

/**
 *    启动页
 */
class SplashActivity : BaseActivity<ActivitySplashBinding>() {
    private val viewModel = TabMeViewModel()
    override fun initUI() {
        if (AppManger().isLogin) {
            viewModel.ytysVersionDefault()
        }
        this.getInstance(
            this,
            if (AppManger().isLogin) {
                MainActivity::class.java
            } else {
                null
            }
                ?: LoginActivity::class.java
        )
        finish()
    }
}
