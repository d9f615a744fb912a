package com.pribenix.yuntulibrary.http

/**
 * 接口返回体：状态码、提示信息与数据
 */
data class ApiResponse<T>(val code: Int, val message: String?, val data: T)
