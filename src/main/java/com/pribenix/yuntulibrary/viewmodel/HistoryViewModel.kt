/*
 * Sends playback-history requests (record, delete selected, delete all and fetch a page) through
 * Repository and reports each outcome to observers through LiveData. Each public method runs its
 * Retrofit call with enqueue inside launchOnIO and handles the result in callbacks. The plain and
 * Gc variants of each action share one LiveData, so an observer cannot tell which variant produced
 * a value. Failed calls go to handlingExceptions, and no LiveData is updated for them.
 */
package com.pribenix.yuntulibrary.viewmodel

import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.ObjectUtils
import com.pribenix.yuntulibrary.api.Repository
import com.pribenix.yuntulibrary.base.BaseViewModel
import com.pribenix.yuntulibrary.http.PostParamUtil
import com.pribenix.yuntulibrary.http.handlingExceptions
import com.pribenix.yuntulibrary.ui.entity.HistoryItemEntity
import com.pribenix.yuntulibrary.ui.entity.HistoryListEntity
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class HistoryViewModel: BaseViewModel() {

    /**
     * Created on first use, so a view model that never makes a request never builds a Repository.
     */
    private val repository: Repository by lazy { Repository() }

    /**
     * Set to true after either insert method gets a non-empty body back. No method ever posts
     * false, so observers only hear about successes.
     */
    val mutableLiveData= MutableLiveData<Boolean>()

    /**
     * Shared by ytysHistoryDelete and ytysGcHistoryDelete.
     */
    val historyDeleteLiveData= MutableLiveData<Boolean>()

    /**
     * Shared by ytysAllHistoryDelete and ytysAllGcHistoryDelete.
     */
    val historyAllDeleteLiveData= MutableLiveData<Boolean>()

    /**
     * Holds only the latest fetched page, from whichever list method finished last. A new page
     * replaces the old value and is not added to it.
     */
    val historyListLiveData= MutableLiveData<ArrayList<HistoryItemEntity>>()

    /**
     * Records one history entry. Each of the four values is added to the base map from
     * PostParamUtil under the key of the same name.
     */
    fun ytysHistoryInsert(
      duration:String,
      increment:String,
      sequelId:String,
      resourceId:String
    ){
        // The same map object is then captured by the request lambda below.
        val paramMap = PostParamUtil.getHttpValue()
        paramMap["duration"] = duration
        paramMap["increment"] = increment
        paramMap["sequelId"] = sequelId
        paramMap["resourceId"] = resourceId
        launchOnIO {
            repository.ytysHistoryInsert(paramMap).enqueue(object :Callback<ResponseBody>{
                override fun onResponse(
                    call: Call<ResponseBody>,
                    response: Response<ResponseBody>) {
                    // body() is null for a non-2xx status, and in that case nothing is posted.
                    // string() reads and consumes the stream, so the body can be read only once.
                    if (ObjectUtils.isNotEmpty(response.body())){
                       if (ObjectUtils.isNotEmpty(response.body()?.string())){
                           mutableLiveData.postValue(true)
                       }
                    }
                }

                override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                    handlingExceptions(t)
                }

            })
        }
    }

    /**
     * Same request shape and success signal as ytysHistoryInsert, but it goes through
     * ytysGCHistoryInsert on the Repository.
     */
    fun ytysGCHistoryInsert(
        duration:String,
        increment:String,
        sequelId:String,
        resourceId:String
    ){
        val paramMap = PostParamUtil.getHttpValue()
        paramMap["duration"] = duration
        paramMap["increment"] = increment
        paramMap["sequelId"] = sequelId
        paramMap["resourceId"] = resourceId
        launchOnIO {
            repository.ytysGCHistoryInsert(paramMap).enqueue(object :Callback<ResponseBody>{

                override fun onResponse(
                    call: Call<ResponseBody>,
                    response: Response<ResponseBody>) {
                    if (ObjectUtils.isNotEmpty(response.body())){
                        if (ObjectUtils.isNotEmpty(response.body()?.string())){
                            mutableLiveData.postValue(true)
                        }
                    }
                }

                override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                    handlingExceptions(t)
                }

            })
        }
    }


    /**
     * Deletes the entries whose ids are in resourceIds. The list is passed to the Repository
     * without any check, so an empty list is still sent.
     */
    fun ytysHistoryDelete(
        resourceIds:ArrayList<String>
    ){
        launchOnIO {
            repository.ytysHistoryDelete(resourceIds).enqueue(object :Callback<ResponseBody>{
                override fun onResponse(
                    call: Call<ResponseBody>,
                    response: Response<ResponseBody>) {
                    // Success is posted only when the body is present and its text is non-empty.
                    // An error status or an empty reply gives no signal.
                    if (ObjectUtils.isNotEmpty(response.body())){
                        if (ObjectUtils.isNotEmpty(response.body()?.string())){
                            historyDeleteLiveData.postValue(true)
                        }
                    }
                }

                override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                    handlingExceptions(t)
                }

            })
        }
    }

    /**
     * Gc counterpart of ytysHistoryDelete, and it reports to the same historyDeleteLiveData.
     */
    fun ytysGcHistoryDelete(
        resourceIds:ArrayList<String>
    ){
        launchOnIO {
            repository.ytysGcHistoryDelete(resourceIds).enqueue(object :Callback<ResponseBody>{
                override fun onResponse(
                    call: Call<ResponseBody>,
                    response: Response<ResponseBody>) {
                    if (ObjectUtils.isNotEmpty(response.body())){
                        if (ObjectUtils.isNotEmpty(response.body())){
                            if (ObjectUtils.isNotEmpty(response.body()?.string())){
                                historyDeleteLiveData.postValue(true)
                            }
                        }
                    }
                }

                override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                    handlingExceptions(t)
                }
            })
        }
    }

    /**
     * Clears all history with a request that takes no arguments, and posts true on a non-empty
     * reply.
     */
    fun ytysAllHistoryDelete(){
        launchOnIO {
            repository.ytysAllHistoryDelete().enqueue(object :Callback<ResponseBody>{
                override fun onResponse(
                    call: Call<ResponseBody>,
                    response: Response<ResponseBody>) {
                    if (ObjectUtils.isNotEmpty(response.body())){
                        if (ObjectUtils.isNotEmpty(response.body()?.string())){
                            historyAllDeleteLiveData.postValue(true)
                        }
                    }
                }
                override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                    handlingExceptions(t)
                }

            })
        }
    }

    /**
     * Gc counterpart of ytysAllHistoryDelete, and it posts to the same LiveData.
     */
    fun ytysAllGcHistoryDelete(){
        launchOnIO {
            repository.ytysAllGcHistoryDelete().enqueue(object :Callback<ResponseBody>{
                override fun onResponse(
                    call: Call<ResponseBody>,
                    response: Response<ResponseBody>) {
                    if (ObjectUtils.isNotEmpty(response.body())){
                        if (ObjectUtils.isNotEmpty(response.body()?.string())){
                            historyAllDeleteLiveData.postValue(true)
                        }
                    }
                }
                override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                   handlingExceptions(t)
                }

            })
        }
    }

    /**
     * Fetches one page of history with a fixed page size of 20 and type "AUDIO". For example,
     * pageId 2 requests page 2 with 20 items per page.
     */
    fun ytysHistoryList(
        pageId:Int
    ){
        launchOnIO {
            repository.ytysHistoryList(pageId,20, "AUDIO").enqueue(object :Callback<HistoryListEntity>{
                override fun onResponse(
                    call: Call<HistoryListEntity>,
                    response: Response<HistoryListEntity>) {
                    // A parsed body means success. Otherwise the raw error text, or null if there
                    // is none, goes to Repository.handlingCheckToken, and historyListLiveData
                    // keeps its old value.
                    if (ObjectUtils.isNotEmpty(response.body())){
                        // The cast cannot fail here, because the check above has just shown that
                        // body() is not null.
                        val entity = response.body() as HistoryListEntity
                        historyListLiveData.postValue(entity.list)
                    }else{
                        Repository.handlingCheckToken(response.errorBody()?.string())
                    }
                }

                override fun onFailure(call: Call<HistoryListEntity>, t: Throwable) {
                    handlingExceptions(t)
                }

            })
        }
    }

    /**
     * Same paging and type as ytysHistoryList, but through ytysGcHistoryList, and it writes to the
     * same historyListLiveData.
     */
    fun ytysGcHistoryList(
        pageId:Int
    ){
        launchOnIO {
            repository.ytysGcHistoryList(pageId,20, "AUDIO").enqueue(object :Callback<HistoryListEntity>{
                override fun onResponse(
                    call: Call<HistoryListEntity>,
                    response: Response<HistoryListEntity>) {
                    if (ObjectUtils.isNotEmpty(response.body())){
                        val entity = response.body() as HistoryListEntity
                        historyListLiveData.postValue(entity.list)
                    }else{
                        Repository.handlingCheckToken(response.errorBody()?.string())
                    }
                }

                override fun onFailure(call: Call<HistoryListEntity>, t: Throwable) {
                    handlingExceptions(t)
                }

            })
        }
    }
}
