/*
 * Accepts exactly 11 digits, a leading 1, then 3–9; null fails.
 */
package com.pribenix.yuntulibrary.utils

/**
 * 输入校验
 */
object VerificationUtils {
    private val PHONE = Regex("^1[3-9]\\d{9}$")

    /**
     * 是否为11位大陆手机号
     */
    fun phonenum(value: String?): Boolean = value != null && PHONE.matches(value)
}
