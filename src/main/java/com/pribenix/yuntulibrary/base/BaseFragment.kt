/*
 * Base fragment that inflates its ViewBinding by reflection and applies the status and navigation
 * bar styling. It then runs the setup hooks and lazyLoad in a fixed order. lazyLoad runs at most
 * once per instance: the first time the view exists and the fragment is visible. Visibility comes
 * either from setUserVisibleHint or from the default userVisibleHint. Each created view pushes a
 * view statistics event, and destroy releases the bar and calls CancletHttp with the host
 * activity.
 */
package com.pribenix.yuntulibrary.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.gyf.immersionbar.ImmersionBar
import com.pribenix.yuntulibrary.R
import com.pribenix.yuntulibrary.event.StatisticsEntity
import com.pribenix.yuntulibrary.event.StatisticsEnum
import com.pribenix.yuntulibrary.event.StatisticsEventHelper
import com.pribenix.yuntulibrary.http.CancletHttp
import com.pribenix.yuntulibrary.utils.AppManger
import com.pribenix.yuntulibrary.utils.ScreenAdapterHelper
import java.lang.reflect.ParameterizedType

abstract class BaseFragment<T : ViewBinding> : Fragment() {

    companion object{
        @JvmField
        val ARG_PARAM1 = "param1"
        @JvmField
        val ARG_PARAM2 = "param2"
        @JvmField
        val ARG_PARAM3 = "param3"
        @JvmField
        val ARG_PARAM4 = "param4"
        @JvmField
        val ARG_PARAM5 = "param5"
    }

    /**
     * Starts at 1; subclasses read and change it.
     */
    protected var pageId = 1

    var binding : T ?= null
    var isInitView = false
    var isVisibled = false
    var isFirst = true

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        //避免绑定异常
        val type = javaClass.genericSuperclass as ParameterizedType?
        val aClass = type!!.actualTypeArguments[0] as Class<*>
        try {
            val method = aClass.getDeclaredMethod(
                "inflate",
                LayoutInflater::class.java,
                ViewGroup::class.java,
                Boolean::class.javaPrimitiveType
            )
            // attachToParent is false because the fragment adds the returned root itself.
            binding = method.invoke(null, layoutInflater, container, false) as T
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The view with id setTitleView() is the view ImmersionBar treats as the title bar.
        ImmersionBar.with(this).transparentStatusBar().titleBar(setTitleView())
            .navigationBarColor(R.color.white)
            .statusBarDarkFont(true)
            .keyboardEnable(isKeyboardEnable()).init()
        ScreenAdapterHelper.loadView(view)
        // Must be set before isCanLoadData, which does nothing while it is false.
        isInitView = true
        initUI()
        initListener()
        observeViewModel()
        isCanLoadData()
        postApi()
        StatisticsEventHelper.pushEvent(StatisticsEntity(1, StatisticsEnum.VIEW))
        super.onViewCreated(view, savedInstanceState)
    }

    fun setTitleName(title: TextView) {
        title.text = AppManger().getDeptNickName()
    }

    //是否启用键盘适配
    protected open fun isKeyboardEnable(): Boolean {
        return false
    }

    abstract fun initUI()
    protected open fun initListener() {

    }

    open fun observeViewModel(){}
    protected open fun postApi(){}
    protected open fun lazyLoad(){

    }
    protected open fun setTitleView() : Int{
        return R.id.app_title
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isVisibleToUser) {
            isVisibled = true
            // If this arrives before the view exists, only the flag is kept. onViewCreated then
            // loads.
            isCanLoadData()
        } else {
            isVisibled = false
        }
    }

    private fun isCanLoadData() {
        if (isInitView) {
            // userVisibleHint defaults to true, so a fragment not managed by a legacy pager loads
            // as soon as its view is created.
            if (!isVisibled && !userVisibleHint) {
                return
            }

            if (isFirst) {
                lazyLoad()
                // Never reset, so a recreated view does not load again.
                isFirst = false
            }
        }
    }

    override fun onDestroy() {
        ImmersionBar.destroy(this)
        CancletHttp().cancletHttp(activity)
        super.onDestroy()
    }
}
