package com.pribenix.yuntulibrary.http

import com.pribenix.yuntulibrary.api.ApiService
import okhttp3.OkHttpClient

/**
 * @Description : 用户登录网络请求
 */
class UserRetrofitClient : RetrofitClient() {

    /**
     * This is built on first access, so one ApiService is reused for each UserRetrofitClient
     * instance. The system property yuntu.server.url, when set, replaces the default server.
     */
    val service: ApiService by lazy {
        getService(ApiService::class.java, System.getProperty("yuntu.server.url", "https://api.app-backend.example"))
    }

    override fun handleBuilder(builder: OkHttpClient.Builder) {
    }
}
