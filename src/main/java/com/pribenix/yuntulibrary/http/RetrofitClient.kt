/*
 * Creates Retrofit services whose OkHttpClient ignores system proxies, uses 15-second connect and
 * read timeouts, and runs AuthParamsInterceptor on every request. Subclasses add settings through
 * handleBuilder, which runs after those defaults. The interceptor puts a token header on every
 * request. For GET and DELETE it also appends deptId and versionId query parameters and a YT-Dept
 * header. For other methods it reads the response body into memory and re-creates it. After each
 * proceed it reports a statistics event chosen by the URL path.
 */
package com.pribenix.yuntulibrary.http

import android.text.TextUtils
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.ObjectUtils
import com.pribenix.yuntulibrary.event.StatisticsEntity
import com.pribenix.yuntulibrary.event.StatisticsEnum
import com.pribenix.yuntulibrary.event.StatisticsEventHelper
import com.pribenix.yuntulibrary.utils.AppManger
import com.pribenix.yuntulibrary.utils.Constance
import java.io.EOFException
import java.io.IOException
import java.net.Proxy
import java.nio.charset.Charset
import java.nio.charset.UnsupportedCharsetException
import java.util.concurrent.TimeUnit
import okhttp3.Interceptor
import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

abstract class RetrofitClient {

    /**
     * A new client is built on every call, so each getService result has its own client and
     * interceptor instance.
     */
    private fun getClient(): OkHttpClient {
        val builder = OkHttpClient.Builder().apply {
            addInterceptor(AuthParamsInterceptor())
            this.proxy(Proxy.NO_PROXY)
            this.connectTimeout(TIME_OUT.toLong(), TimeUnit.SECONDS)
            this.readTimeout(TIME_OUT.toLong(), TimeUnit.SECONDS)
            // handleBuilder runs last, so anything it sets, such as timeouts, replaces the values
            // above. Interceptors it adds run after AuthParamsInterceptor.
            handleBuilder(this)
        }

        return builder.build()
    }

    /**
     * 配置builder之外的其他操作
     */
    abstract fun handleBuilder(builder: OkHttpClient.Builder)

    /**
     * A new Retrofit and client are built each call, with Gson converting bodies to the declared
     * types. Retrofit rejects a baseUrl whose path does not end in '/'.
     */
    open fun <Service> getService(serviceClass: Class<Service>, baseUrl: String): Service {
        val retrofit = Retrofit.Builder()
            .baseUrl(baseUrl)
            .addConverterFactory(GsonConverterFactory.create())
            .client(getClient())
            .build()
        return retrofit.create(serviceClass)
    }

    /**
     * A nested, not inner, class, so it needs no RetrofitClient instance. Each AppManger() call
     * below creates a new instance to read the current value.
     */
    class AuthParamsInterceptor : Interceptor {
        override fun intercept(chain: Interceptor.Chain): Response {
            // response stays null until a proceed returns. The catch block uses this to choose
            // between rethrowing and falling back.
            var response: Response? = null  //响应对象
            if (!NetworkUtils.isConnected()) {
                ObjectUtils.isNotEmpty(AppManger().getUserAccount())
            }

            //在头部加上 token Authorization参数
            val request: Request = chain.request().newBuilder()
                .addHeader("Authorization", "Bearer."+ AppManger().getToken())
                .build()

            // An exception in the block below before any proceed falls back to proceeding with
            // the plain token-bearing request. Network failures and any failure after a proceed
            // are rethrown as IOException instead.
            try {

                //GET、DELETE 请求添加公共参数
                if ("GET" == request.method() || "DELETE" == request.method()) {
                    // Only GET and DELETE get the shared query parameters. Other methods keep
                    // their URL unchanged.
                    val originalUrl = request.url()
                    // addQueryParameter appends. With deptId 12 and versionId -1, "/x?a=1" becomes
                    // "/x?a=1&deptId=12", and a URL that already has deptId ends up with two.
                    val url = originalUrl.newBuilder().apply {
                        //添加部门参数
                        if (AppManger().deptId != -1L) {
                            this.addQueryParameter("deptId", AppManger().deptId.toString())
                        }

                        //添加版本参数
                        if (AppManger().getDeptVersionId() != -1L) {
                            this.addQueryParameter("versionId", AppManger().getDeptVersionId().toString())
                        }

                    }.build()

                    // This starts again from chain.request(), the original without the header
                    // added above, so the token is attached here and not doubled.
                    val requestBuilder = chain.request().newBuilder().url(url)

                    // The token follows "Bearer." with a dot, so token abc gives "Bearer.abc".
                    // YT-Dept carries deptId even when it is -1, unlike the query parameter.
                    var newRequest = requestBuilder.addHeader("Authorization", "Bearer."+AppManger().getToken())
                        .addHeader("YT-Dept", AppManger().deptId.toString())
                        .build()


                    // 获取请求头上的token
                    val headerList: List<String> = newRequest.headers("Authorization")
                    // Each pass removes every Authorization header from requestBuilder and adds
                    // one fresh value, so the final request always carries exactly one token
                    // header.
                    if (headerList.isNotEmpty()) {
                        for (headerTokenStr in headerList) {
                            //移除header中得token
                            requestBuilder.removeHeader("Authorization")

                            var headerToken = headerTokenStr
                            if (headerToken.startsWith("Bearer.")) {
                                headerToken = headerToken.substring(7, headerToken.length)
                            }

                            newRequest = requestBuilder.addHeader("Authorization", "Bearer."+AppManger().getToken()).build()
                        }
                    }

                    // The GET/DELETE response body is left unread and passed through, and
                    // printlnLog gets an empty byte array.
                    response = chain.proceed(newRequest)
                    printlnLog(newRequest, response.body(), ByteArray(0), true)
                    pushEvent(newRequest)
                } else {
                    response = chain.proceed(request)
                    val body = response.body()
                    // bytes() consumes the one-shot body, which is why the response is rebuilt
                    // below from those bytes. A null body makes !! throw after proceed, which the
                    // catch block wraps as IOException.
                    val bytes = body!!.bytes()//将body转为bytes
                    printlnLog(request, response.body(), bytes, false)
                    pushEvent(request)
                    // The body is replaced with the bytes decoded as UTF-8, so callers read the
                    // same text the interceptor consumed.
                    response = response.newBuilder()
                        .body(ResponseBody.create(MediaType.parse(""), String(bytes, Charsets.UTF_8))).build()
                }
            } catch (e: Exception) {
                // For example, a failing pushEvent after a successful proceed leaves response
                // non-null, so its exception surfaces as IOException wrapping the original.
                if (response != null || e is IOException) throw if (e is IOException) e else IOException(e)
                // The fallback sends `request`, which has the token header but no deptId or
                // versionId query parameters.
                response = chain.proceed(request)
            }
            // Every path that reaches here either assigned response or threw, so the !! holds.
            return response!!
        }

        private fun printlnLog(request: Request, resp: ResponseBody?, bs: ByteArray, isGet: Boolean) {
        }

        /**
         * 统计
         */
        private fun pushEvent(newRequest: Request) {
            val url = newRequest.url().toString()
            // An empty URL skips statistics entirely.
            url.takeIf { !TextUtils.isEmpty(url) }?.apply {
                // There is no else branch, so a URL containing any listed path gets no event.
                // Because matching uses contains, "/pretry/auth/v5/" alone excludes every auth
                // call.
                when {
                    //请求过滤
                    !url.contains(onFormatPath("/pretry/auth/v5/"))
                            && !url.contains(onFormatPath("/pretry/auth/v5/rsa/get"))
                            && !url.contains(onFormatPath("/pretry/library/v5/version/default"))
                            && !url.contains(onFormatPath("/pretry/library/v5/version/list"))
                            && !url.contains(onFormatPath("/pretry/library/v5/class/tree"))
                            && !url.contains(onFormatPath("/pretry/library/v5/carousel/list"))
                            && !url.contains(onFormatPath("/pretry/library/v5/collection/class/tree"))
                            && !url.contains(onFormatPath("/pretry/library/v5/class/childless/list"))
                            && !url.contains(onFormatPath("/pretry/library/v5/signed/history/save"))
                            && !url.contains(onFormatPath("/pretry/library/v5/package/get"))
                            && !url.contains(onFormatPath("/pretry/library/v5/resource/collect/delete"))
                            && !url.contains(onFormatPath("/pretry/library/v5/resource/collect/save"))
                            && !url.contains("/pretry/library/v5/sequel/history/save")
                            && !url.contains(onFormatPath("/pretry/library/v5/sequel/history/delete"))
                            && !url.contains(onFormatPath("/pretry/library/v5/sequel/history/deletes"))
                            && !url.contains("/pretry/library/v5/resource/comment/like")
                            && !url.contains(onFormatPath("/pretry/library/v5/resource/comment/unlike"))
                            && !url.contains(onFormatPath("/pretry/library/v5/feedback/insert"))
                            && !url.contains("/pretry/library/v5/statistics/save")
                            && !url.contains(onFormatPath("/pretry/library/v5/collection/statistics/save"))
                            && !url.contains(onFormatPath("/pretry/library/v5/sequel/notes/save"))
                            && !url.contains(onFormatPath("/pretry/library/v5/report/statistics/total"))
                            && !url.contains(onFormatPath("/pretry/library/v5/report/statistics/week"))
                            && !url.contains(onFormatPath("/pretry/library/v5/report/statistics/weeks"))
                            && !url.contains(onFormatPath("/pretry/library/v5/report/statistics/max"))
                            && !url.contains(onFormatPath("/pretry/library/v5/signed/history/get"))
                            && !url.contains(onFormatPath("/pretry/library/v5/signed/history/save"))
                            && !url.contains(onFormatPath("/pretry/library/v5/signed/history/list"))
                            && !url.contains(onFormatPath("/pretry/library/v5/resource/comment/insert")) -> apply {
                        //请求统计
                        when {
                            //国学精选数量统计
                            url.contains(onFormatPath("/pretry/library/v5/collection/sequel/page/{page}/{size}"))
                                    || url.contains(onFormatPath("/pretry/library/v5/collection/sequel/get/{id}"))
                                    || url.contains(onFormatPath("/pretry/library/v5/collection/resource/get/{id}"))
                                    || url.contains("/pretry/library/v5/collection/resource/search/{page}/{size}")
                                    || url.contains(onFormatPath("/pretry/library/v5/collection/resource/collect/search/{page}/{size}"))
                                    || url.contains("/pretry/library/v5/collection/resource/dept/{page}/{size}")
                                    || url.contains(onFormatPath("/pretry/library/v5/collection/resource/class/{page}/{size}"))
                                    || url.contains("/pretry/library/v5/collection/resource/collect/page/{page}/{size}")
                                    || url.contains(onFormatPath("/pretry/library/v5/collection/sequel/history/page/{page}/{size}")) -> {
                                // Collection paths are checked before isCollection, so they always
                                // count as type 2. onFormatPath strips the placeholders, so
                                // "/pretry/library/v5/collection/sequel/get/{id}" matches any
                                // ".../collection/sequel/get/..." URL.
                                StatisticsEventHelper.pushEvent(StatisticsEntity(2, StatisticsEnum.SEARCH))
                            }

                            //国学精选与讯刊版本区分统计
                            Constance.isCollection() -> {
                                // Every other counted URL takes type 2 or 1 depending on
                                // Constance.isCollection().
                                StatisticsEventHelper.pushEvent(StatisticsEntity(2, StatisticsEnum.SEARCH))
                            }
                            else -> {
                                StatisticsEventHelper.pushEvent(StatisticsEntity(1, StatisticsEnum.SEARCH))
                            }
                        }
                    }
                }
            }
        }

        /**
         * Removes the placeholders but keeps the trailing slash, so matching works as a prefix.
         * "/a/{page}/{size}" becomes "/a/", and "/a/get/{id}" becomes "/a/get/".
         */
        private fun onFormatPath(path: String): String {
            val formatted = if (path.contains("{page}/{size}")) path.replace("{page}/{size}", "") else path
            return if (path.contains("{id}")) path.replace("{id}", "") else formatted
        }

        /**
         * 读取返回体字符串
         */
        @Throws(EOFException::class)
        private fun getResponseBody(responseBody: ResponseBody): String? {
            var charset = Charset.forName("UTF-8")
            val source = responseBody.source()
            try {
                // Buffer the entire body.
                source.request(java.lang.Long.MAX_VALUE)
            } catch (e: IOException) {
                e.printStackTrace()
            }
            val buffer = source.buffer()
            val contentType = responseBody.contentType()
            var bodyString: String? = null
            if (contentType != null) {
                try {
                    charset = contentType.charset(charset)
                } catch (e: UnsupportedCharsetException) {
                    e.printStackTrace()
                }
            }
            bodyString = buffer.clone().readString(charset)
            return bodyString
        }
    }

    companion object CLIENT {
        /**
         * In seconds, used for both the connect and read timeouts in getClient.
         */
        private const val TIME_OUT = 15 //超时时长
    }
}
