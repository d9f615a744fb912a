/*
 * Pairs each handled API status code with its display message.
 */
package com.pribenix.yuntulibrary.http

enum class HttpError(val code: Int, val errorMsg: String) {
    API_SUCCESS(200, "成功"),
    API_NOT_EXIST(404, "接口不存在"),
    SERVER_ERROR(500, "服务异常"),
    AUTHORIZATION_ERROR(401, "请求头不存在")
}
