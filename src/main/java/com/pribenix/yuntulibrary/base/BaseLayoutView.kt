/*
 * FrameLayout base whose subclasses set themselves up in onBaseInit and onListener, which run in
 * that order from the constructor. Content set through setContentView replaces all children after
 * screen adaptation. Every visibility change is reported to an optional callback.
 */
package com.pribenix.yuntulibrary.base

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import com.pribenix.yuntulibrary.utils.ScreenAdapterHelper

/**
 * Description:带可见性回调的布局基类
 */
abstract class BaseLayoutView : FrameLayout {
    var mContext: Context? = null
    var callback: ViewVisibilityCallback? = null

    constructor(context: Context) : super(context) {
        mContext = context
        // Called from the base constructor, before the subclass's property initializers run, so
        // subclass fields are still unset here.
        onBaseInit()
        onListener()
    }

    open fun setContentView(contentView: View) {
        removeAllViews()
        ScreenAdapterHelper.loadView(contentView)
        addView(contentView)
    }

    abstract fun onBaseInit()

    override fun setVisibility(visibility: Int) {
        super.setVisibility(visibility)
        // The callback runs after the visibility is applied, so it sees the new state.
        if (null != callback) {
            callback!!.onViewVisibilityChanged(this, visibility)
        }
    }

    fun setVisibilityCallback(callback: ViewVisibilityCallback) {
        this.callback = callback
    }

    abstract fun onListener()

    interface ViewVisibilityCallback {
        fun onViewVisibilityChanged(view: View?, visibility: Int)
    }
}
