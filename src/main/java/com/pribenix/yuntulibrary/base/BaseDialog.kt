/*
 * Base dialog that builds its view from the subclass's ViewBinding type argument, then runs the
 * setup hooks in a fixed order: initUI, initListener, observeViweModel, initPostApi.
 * showDialogView can show any DialogFragment, passing one value under the "args" key. It also
 * records that dialog in the shared dialogMap, keyed by its FragmentManager. onResume centres the
 * window and sizes it from the screen. onDestroy removes this instance's map entry, but only if
 * showDialogView was called on it.
 */
package com.pribenix.yuntulibrary.base

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.viewbinding.ViewBinding
import com.blankj.utilcode.util.ObjectUtils
import com.blankj.utilcode.util.ScreenUtils
import com.pribenix.yuntulibrary.utils.ScreenAdapterHelper
import java.io.Serializable
import java.lang.reflect.ParameterizedType

/**
 * @Description: 自定义Dialog父类
 */
abstract class BaseDialog<T : ViewBinding> : DialogFragment() {

    /**
     * The dialog most recently passed to showDialogView. It may be a different instance from this
     * one, and onDestroy dismisses it.
     */
    private var dialog: DialogFragment? = null

    private var manager: FragmentManager? = null

    var mOnClickListener: OnClickListener? = null

    var mOnObserverDataClickListener: OnObserverDataClickListener? = null

    var binding: T? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The subclass supplies the theme; the dialog's title bar is removed.
        setStyle(STYLE_NO_TITLE, getStyle())
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // Only the direct superclass is checked. A subclass that does not name the binding type
        // there leaves binding null, and the method returns a null view.
        val type = javaClass.genericSuperclass
        if (type is ParameterizedType) {
            try {
                val tClass =
                    (type as ParameterizedType).actualTypeArguments[0] as Class<*>
                val method = tClass.getMethod("inflate", LayoutInflater::class.java)
                // Uses the fragment's own layoutInflater, not the inflater parameter. The binding
                // class must have a static inflate(LayoutInflater).
                binding = method.invoke(null, layoutInflater) as T
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // The hooks run even if inflation failed, so they must cope with a null binding.
        initUI()
        initListener()
        observeViweModel()
        initPostApi()
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        ScreenAdapterHelper.loadView(view)
        super.onViewCreated(view, savedInstanceState)
    }

    protected abstract fun getStyle(): Int
    abstract fun initUI()
    protected open fun initListener() {}
    protected open fun observeViweModel() {}
    protected open fun initPostApi() {}
    companion object {
        //按FragmentManager记录当前弹出的Dialog
        var dialogMap = HashMap<FragmentManager, DialogFragment>()
    }

    /**
     * @Description 弹出Dialog, 非空参数以"args"为键传入Dialog
     */
    fun showDialogView(manager: FragmentManager, dialog: DialogFragment, any: Any) {
        this.dialog = dialog
        this.manager = manager

        //判断如果当前页面已经存在,则隐藏弹出的Dialog
        if (dialog.isAdded) {
            // Dismissing first keeps an already added dialog from being added twice.
            dialog.dismiss()
        }

        //传递参数
        if (ObjectUtils.isNotEmpty(any)) {
            val bundle = Bundle()
            if (any is String) {
                bundle.putString("args", any)
            } else if (any is Int) {
                bundle.putInt("args", any)
            } else if (any is Boolean) {
                bundle.putBoolean("args", any)
            } else if (any is Char) {
                bundle.putChar("args", any)
            } else if (any is Float) {
                bundle.putFloat("args", any)
            } else if (any is Long) {
                bundle.putLong("args", any)
            } else if (any is Short) {
                bundle.putShort("args", any)
            } else if (any is Serializable) {
                // This check must stay after the String check, because String is also
                // Serializable. Values of other types leave an empty Bundle, which still replaces
                // any existing arguments.
                bundle.putSerializable("args", any)
            }
            dialog.arguments = bundle
        }

        //Dialog弹框
        dialogMap[manager] = dialog
        // A newer dialog shown on the same manager replaces the older one in dialogMap.
        dialog.show(manager, manager.fragments.toString())
    }

    override fun onResume() {
        super.onResume()
        //居中显示并按屏幕尺寸设置宽度
        getDialog()!!.window!!.setGravity(Gravity.CENTER)
        // Example: a portrait 1080x2340 screen gives a width of 880 px. A landscape 2340x1080
        // screen gives a width of 1080 px.
        if (ScreenUtils.getScreenWidth() < ScreenUtils.getScreenHeight()) {
            getDialog()!!.window!!
                .setLayout(ScreenUtils.getScreenWidth() - 200, ViewGroup.LayoutParams.WRAP_CONTENT)
        } else {
            getDialog()!!.window!!.setLayout(ScreenUtils.getScreenHeight(),
                ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }

    override fun onDestroy() {
        //删除map中的键值对
        try {
            if (ObjectUtils.isNotEmpty(manager)) {
                // Removes whichever dialog is mapped to this manager, even if a later
                // showDialogView replaced it.
                dialogMap.remove(manager!!)
                dialog?.dismiss()
            }
        } catch (e: IllegalStateException) {
            // Covers dismissing after the host's state has been saved.
            print("BaseDialogLog---" + e.message)
        }
        super.onDestroy()
    }

    /**
     * @Description 因为这是一个封装的公共Dialog, 所以通过接口来确定点击事件
     */
    fun setOnClickListener(listener: OnClickListener) {
        this.mOnClickListener = listener
    }

    /**
     * @Description 监听Dialog带出的数据
     */
    fun setOnObserverDataClickListener(listener: OnObserverDataClickListener) {
        this.mOnObserverDataClickListener = listener
    }

    interface OnClickListener {
        fun onCancleClick(view: View?)
        fun onConfigClick(view: View?)
    }

    interface OnObserverDataClickListener {
        /**
         * The caller chooses T, so listeners cast the data themselves.
         */
        fun <T> onObserverDataClick(data: T)
    }
}
