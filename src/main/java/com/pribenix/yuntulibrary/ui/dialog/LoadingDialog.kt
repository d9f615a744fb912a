/*
 * Builds, shows and closes a full-width, centred loading dialog with a message. The Back key
 * cancels it, but a touch outside does not. Cancelling it may also finish the calling screen.
 * showDialog and closeDialog check state first and ignore exceptions, so they are safe to call
 * repeatedly.
 */
package com.pribenix.yuntulibrary.ui.dialog

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.TextView
import com.blankj.utilcode.util.ActivityUtils
import com.pribenix.yuntulibrary.R
import com.pribenix.yuntulibrary.ui.activity.LoginActivity
import com.pribenix.yuntulibrary.ui.activity.MainActivity
import com.pribenix.yuntulibrary.utils.ScreenAdapterHelper

/**
 * 创建加载对话框
 */
object LoadingDialog {

    fun createLoadingDialog(context: Context, msg: String?): Dialog {
        val inflater = LayoutInflater.from(context)
        val v = inflater.inflate(R.layout.dialog_loading, null)// 得到加载view
        val layout = v.findViewById<LinearLayout>(R.id.dialog_loading_view)// 加载布局
        // 提示文字
        val tipTextView = v.findViewById<TextView>(R.id.tipTextView)
        tipTextView.text = msg
        // 创建自定义样式dialog
        val loadingDialog = Dialog(context,
            R.style.ActionSheetDialogStyle)
        // Back cancels the dialog and runs the cancel listener below.
        loadingDialog.setCancelable(true)// 可以用“返回键”取消
        loadingDialog.setCanceledOnTouchOutside(false)// 触摸外部不取消
        loadingDialog.setContentView(
            layout, LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT
            )
        )// 设置布局
        val window = loadingDialog.window
        val lp = window!!.attributes
        lp.width = WindowManager.LayoutParams.MATCH_PARENT
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT
        window.setGravity(Gravity.CENTER)
        window.attributes = lp
        // If the top activity is MainActivity or LoginActivity, only the dialog is closed.
        // Otherwise an Activity context is finished, so backing out of a load also leaves that
        // screen.
        loadingDialog.setOnCancelListener {
            when {
                ActivityUtils.getTopActivity() is MainActivity ||
                        ActivityUtils.getTopActivity() is LoginActivity -> {
                    closeDialog(loadingDialog)
                }
                context is Activity -> context.finish()
                else -> closeDialog(loadingDialog)
            }
        }
        // The window's views are passed through the screen adapter helper before the dialog is
        // returned.
        ScreenAdapterHelper.loadView(window.decorView)
        return loadingDialog
    }

    /**
     * Null or already hidden dialogs are ignored. Dismiss exceptions are swallowed, for example
     * when the window is gone.
     */
    fun closeDialog(mDialogUtils: Dialog?) {
        if (mDialogUtils != null && mDialogUtils.isShowing) {
            try {
                mDialogUtils.dismiss()
            } catch (e: Exception) {
            }
        }
    }

    /**
     * A dialog that is already showing is left as it is, so repeated calls do not stack.
     */
    fun showDialog(mDialog: Dialog?) {
        if (mDialog != null && !mDialog.isShowing) {
            try {
                mDialog.show()
            } catch (e: Exception) {
            }
        }

    }

}
