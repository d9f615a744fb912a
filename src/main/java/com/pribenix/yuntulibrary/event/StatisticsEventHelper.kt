/*
 * Sends one statistics record per call, using the gc endpoint when entity.type is 2 and the
 * general one otherwise. The platform is fixed to ANDROID, the event is the enum constant's name,
 * and the version and dept ids come from a new AppManger. The request is enqueued asynchronously,
 * and its success or failure is ignored.
 */
package com.pribenix.yuntulibrary.event

import com.pribenix.yuntulibrary.http.UserRetrofitClient
import com.pribenix.yuntulibrary.utils.AppManger
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * 统计事件上报：type为2时上报到馆藏统计
 */
object StatisticsEventHelper {

    private val service by lazy { UserRetrofitClient().service }

    fun pushEvent(entity: StatisticsEntity) {
        val manger = AppManger()
        val call = if (entity.type == 2) service.ytys_gc_statistics_insert(
            entity.classId, entity.resourceId, "ANDROID", entity.statisticsEnum.name,
            manger.getDeptVersionId(), manger.deptId
        ) else service.ytys_statistics_insert(
            entity.classId, entity.resourceId, "ANDROID", entity.statisticsEnum.name,
            manger.getDeptVersionId(), manger.deptId
        )
        call.enqueue(object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {}
            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {}
        })
    }
}
