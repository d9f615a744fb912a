/*
 * Debounces clicks by comparing the current time with a timestamp shared by both checks.
 */
package com.pribenix.yuntulibrary.utils

object JayCommonUtil {
    private const val MIN_DELAY_TIME:Int =300
    private var lastClickTime:Long =0
    /**
     * Returns true when less than 300 ms have passed since the previous call. The first call
     * returns false, and every call, fast or not, resets the timestamp.
     */
    fun isFastClick():Boolean{
        var flag =false
        var curClickTime = System.currentTimeMillis()
        if((curClickTime - lastClickTime) < MIN_DELAY_TIME){
            flag = true
        }
        lastClickTime = curClickTime
        return flag
    }
    private const val DOUBLE_TIME:Long = 500
    private fun isDoubleClick():Boolean{
        var flag =false
        var curClickTime = System.currentTimeMillis()
        if((curClickTime - lastClickTime) < DOUBLE_TIME){
            flag = true
        }
        lastClickTime = curClickTime
        return flag
    }
}
