/*
 * Converts a pixel length to dp through ConvertUtils.
 */
package com.pribenix.yuntulibrary.ui.weight

import com.blankj.utilcode.util.ConvertUtils

/**
 * 尺寸换算
 */
class ViewHelp {
    fun px2dp(pxValue: Float): Int = ConvertUtils.px2dp(pxValue)
}
