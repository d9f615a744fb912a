/*
 * Checks the version state and the location permission, reporting through callbacks and
 * UiMessageUtils messages to MainActivity. A version problem is sent as its VersionEnum code with
 * isSwitch as the payload. If MainActivity isn't in the stack yet, a one-shot lifecycle callback
 * waits for it to resume. Once location is granted, the first last-known location among the
 * enabled providers is saved through AppManger.
 */
package com.pribenix.yuntulibrary.utils

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Application
import android.content.Context
import android.location.LocationManager
import android.os.Bundle
import com.blankj.utilcode.constant.PermissionConstants
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.UiMessageUtils
import com.blankj.utilcode.util.Utils
import com.pribenix.yuntulibrary.R
import com.pribenix.yuntulibrary.ui.activity.MainActivity

/**
 * 版本授权校验与定位权限
 */
object VersionEventHelper {

    /**
     * 版本校验：过期或未启用的版本不可使用，由MainActivity弹出VersionTipDialog
     * isSwitch为true时（切换版本）提示框可关闭，启动/登录时不可关闭
     */
    fun onCheckVersion(enabled: Boolean, expired: Boolean, isSwitch: Boolean, block: (Boolean) -> Unit) {
        // Expired is checked before not enabled. block gets true only when neither applies, and
        // false after the message is sent or queued.
        when {
            expired -> sendToMain(VersionEnum.EXPIRED.code, isSwitch)
            !enabled -> sendToMain(VersionEnum.ENABLED.code, isSwitch)
            else -> return block(true)
        }
        block(false)
    }

    /**
     * MainActivity收听版本消息：它尚未打开时（登录过程中）等它打开后再发送
     */
    private fun sendToMain(id: Int, isSwitch: Boolean) {
        if (ActivityUtils.isActivityExistsInStack(MainActivity::class.java)) {
            UiMessageUtils.getInstance().send(id, isSwitch)
            return
        }
        Utils.getApp().registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityResumed(activity: Activity) {
                if (activity is MainActivity) {
                    // The callback removes itself on the first MainActivity resume, so each
                    // message goes out once.
                    activity.application.unregisterActivityLifecycleCallbacks(this)
                    UiMessageUtils.getInstance().send(id, isSwitch)
                }
            }

            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
            override fun onActivityStarted(activity: Activity) {}
            override fun onActivityPaused(activity: Activity) {}
            override fun onActivityStopped(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
            override fun onActivityDestroyed(activity: Activity) {}
        })
    }

    /**
     * 申请定位权限并记录最近的位置，block收到是否已授权
     */
    fun checkLocation(block: (Boolean) -> Unit) {
        // block gets the outcome once; on a grant, the location is saved first.
        PermissionUtils.permission(PermissionConstants.LOCATION)
            .callback(object : PermissionUtils.SimpleCallback {
                override fun onGranted() {
                    saveLastLocation()
                    block(true)
                }

                override fun onDenied() {
                    block(false)
                }
            }).request()
    }

    @SuppressLint("MissingPermission")
    private fun saveLastLocation() {
        val manager = Utils.getApp().getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // Uses the first enabled provider that has a cached location; with none, nothing is saved.
        // Values are stored as strings, longitude first.
        val location = manager.getProviders(true).mapNotNull { manager.getLastKnownLocation(it) }.firstOrNull()
        location?.let { AppManger().setLocation(it.longitude.toString(), it.latitude.toString()) }
    }

    /**
     * 未授予定位权限：提示去设置中开启
     */
    fun onSendStatus() {
        // The payload is a string resource id, not the text itself.
        UiMessageUtils.getInstance().send(173, R.string.location_tip)
    }
}
