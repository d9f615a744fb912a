/*
 * Builds request payloads: multipart form bodies for a post with attached files and for a profile
 * update with an optional avatar, plus the map of shared department and version parameters. Each
 * builder sets the FORM type and then appends the file parts inside apply before build.
 * getHttpValue reads AppManger each time, so it reflects the current department and version.
 */
package com.pribenix.yuntulibrary.http

import com.pribenix.yuntulibrary.utils.AppManger
import java.io.File
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

/**
 * 储存请求使用公共参数
 */
class PostParamUtil {

    /**
     * 发送图片多部分请求
     */
    companion object {
        /**
         * 多帖
         */
        fun createFileRequestBody(content: String,tel: String, files: List<File>): MultipartBody =
            MultipartBody.Builder()
                .addFormDataPart("content", content)
                .addFormDataPart("tel", tel)
                .setType(MultipartBody.FORM).apply {
                    // Each file becomes its own part under the same name "files", so three files
                    // give three repeated fields. An empty list yields a body holding only content
                    // and tel.
                    for (item in files) {
                        addFormDataPart("files", item.name, RequestBody.create(MediaType.parse("multipart/form-data"), item))
                    }
                }.build()

        /**
         * 修改个人资料
         */
        fun createFileRequestBody(nickName: String, files: File?): MultipartBody =
            MultipartBody.Builder()
                .addFormDataPart("nickname", nickName)
                .setType(MultipartBody.FORM).apply {
                    // The avatar part is added only for a non-null file. With null, the body
                    // carries just nickname.
                    files?.run {
                        addFormDataPart("avatar", files.name, RequestBody.create(MediaType.parse("multipart/form-data"), files))
                    }
                }.build()

        /**
         * 公共请求参数
         */
        fun getHttpValue(): MutableMap<String, Any> {
            // A key is added only when AppManger's value is not -1, stored as a string. For
            // example, deptId 12 and versionId -1 give {deptId="12"}, and both unset give an empty
            // map.
            val map = mutableMapOf<String, Any>()

            //部门必传参数
            if (AppManger().deptId != -1L) {
                map["deptId"] = AppManger().deptId.toString()
            }

            //版本ID 必传参数
            if (AppManger().getDeptVersionId() != -1L) {
                map["versionId"] = AppManger().getDeptVersionId().toString()
            }


            // A new map is built on each call, so a caller's additions never leak into later
            // calls.
            return map
        }
    }
}
