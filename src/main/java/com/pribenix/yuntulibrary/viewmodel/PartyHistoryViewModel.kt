/*
 * Loads party history records through Repository and publishes each result list to its own
 * LiveData. ytysPartHistoryOne fetches a fixed first page for one date, and ytysPartHistoryList
 * fetches a caller-chosen page over a date range. Both enqueue asynchronously and post only when a
 * body is present. Errors go to handlingExceptions, and empty or non-2xx replies are dropped, so
 * observers get no signal on failure.
 */
package com.pribenix.yuntulibrary.viewmodel

import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.ObjectUtils
import com.pribenix.yuntulibrary.api.Repository
import com.pribenix.yuntulibrary.base.BaseViewModel
import com.pribenix.yuntulibrary.http.handlingExceptions
import com.pribenix.yuntulibrary.ui.entity.BookDetailsEntity
import com.pribenix.yuntulibrary.ui.entity.PartHistoryEntity
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class PartyHistoryViewModel : BaseViewModel() {
    private val repository: Repository by lazy { Repository() }
    val ytyspartyHistoryOneLiveData = MutableLiveData<ArrayList<BookDetailsEntity>>()
    val ytysPartyHistoryListLiveData = MutableLiveData<ArrayList<BookDetailsEntity>>()
    /**
     * Page 1 and size 20 are fixed, so at most the first 20 entries for date are requested. If two
     * calls overlap, the last response to arrive replaces the earlier list.
     */
    fun ytysPartHistoryOne(date: String) {
        launchOnIO {
            repository.ytysPartHistoryOne(1, 20, date)
                .enqueue(object : Callback<PartHistoryEntity> {
                    override fun onResponse(
                        call: Call<PartHistoryEntity>,
                        response: Response<PartHistoryEntity>
                    ) {

                        if (ObjectUtils.isNotEmpty(response.body())) {
                            // The cast only strips nullability, since the check above already
                            // ruled out null.
                            val bookDetailsEntity = response.body() as PartHistoryEntity
                            ytyspartyHistoryOneLiveData.postValue(bookDetailsEntity.list)
                        }
                    }

                    override fun onFailure(call: Call<PartHistoryEntity>, t: Throwable) {
                        handlingExceptions(t)
                    }

                })
        }
    }

    /**
     * page and size are passed through unchanged, and begin and end go to the endpoint as given.
     */
    fun ytysPartHistoryList(page: Int, size: Int, begin: String, end: String) {
        launchOnIO {
            repository.ytysPartHistoryList(page, size, begin, end)
                .enqueue(object : Callback<PartHistoryEntity> {
                    override fun onResponse(
                        call: Call<PartHistoryEntity>,
                        response: Response<PartHistoryEntity>
                    ) {

                        if (ObjectUtils.isNotEmpty(response.body())) {
                            val bookDetailsEntity = response.body() as PartHistoryEntity
                            // postValue delivers whichever thread runs the callback, and rapid
                            // successive posts may coalesce so observers see only the latest list.
                            ytysPartyHistoryListLiveData.postValue(bookDetailsEntity.list)
                        }
                    }

                    override fun onFailure(call: Call<PartHistoryEntity>, t: Throwable) {
                        handlingExceptions(t)
                    }

                })
        }

    }
}
