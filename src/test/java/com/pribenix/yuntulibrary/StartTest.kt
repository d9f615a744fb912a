/*
 * Two start-up checks against the test server. A fresh app with no token goes from the splash
 * screen to login and starts the crash-reporting SDK, and a login answer's token carries the
 * signed-in user's library and account.
 */
package com.pribenix.yuntulibrary

import com.pribenix.yuntulibrary.ui.activity.LoginActivity
import com.pribenix.yuntulibrary.ui.activity.SplashActivity
import com.pribenix.yuntulibrary.utils.AppManger
import com.pribenix.yuntulibrary.viewmodel.TabMeViewModel
import com.lzx.starrysky.utils.MD5
import com.aliyun.emas.apm.Apm
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class StartTest : AppTest() {

    @Test
    fun freshStartWithoutTokenLandsOnLogin() {
        val splash = start(SplashActivity::class.java).get()
        // This is read right after start, without waitUntil, so the splash screen must start login
        // during its own set-up.
        assertEquals(LoginActivity::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)
        assertTrue("the crash-reporting SDK started with the app", Apm.started.get())
    }

    @Test
    fun loginTokenFromTheServerCarriesTheUsersLibrary() {
        val viewModel = TabMeViewModel()
        // The same steps as loginAs, but it stops before the deptId and edition steps.
        viewModel.ytysLogin("zhangsan", MD5.hexdigest("123456"), 0.0, 0.0) {}
        waitUntil { viewModel.ytysLoginLiveData.value != null }
        AppManger().setToken(viewModel.ytysLoginLiveData.value)
        // The organization comes from the user info that setToken stored from the login answer.
        assertEquals("云图市图书馆", AppManger().getUserInfoEntity()!!.organization.name)
        assertEquals("zhangsan", AppManger().getUserAccount())
    }
}
