/*
 * Sends a multipart feedback form through Repository and reports the outcome. Success posts true
 * to mutableLiveData, while every failure path calls the caller's failureBlock instead, so
 * observers of the LiveData only ever see true.
 */
package com.pribenix.yuntulibrary.viewmodel

import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.ObjectUtils
import com.pribenix.yuntulibrary.api.Repository
import com.pribenix.yuntulibrary.base.BaseViewModel
import com.pribenix.yuntulibrary.http.handlingExceptions
import okhttp3.MultipartBody
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class FeedBackViewModel : BaseViewModel() {
    private val repository: Repository by lazy { Repository() }
    val mutableLiveData = MutableLiveData<Boolean>()

    fun ytysFeedBack(body: MultipartBody, failureBlock: () -> Unit) {
        launchOnIO {
            repository.ytysFeedBack(body.parts()).enqueue(object : Callback<ResponseBody> {
                override fun onResponse(
                    call: Call<ResponseBody>,
                    response: Response<ResponseBody>
                ) {
                    // Retrofit leaves body() null for non-2xx replies, which sends them to the
                    // else branch that inspects errorBody.
                    if (ObjectUtils.isNotEmpty(response.body())) {
                        // string() reads and closes the body, and the text is used only to test
                        // for emptiness, so an empty 2xx reply counts as failure.
                        if (ObjectUtils.isNotEmpty(response.body()?.string()))
                            mutableLiveData.postValue(true)
                        else
                            failureBlock()
                    } else {
                        // The raw error text goes to handlingCheckToken before the caller's
                        // failureBlock runs.
                        Repository.handlingCheckToken(response.errorBody()?.string())
                        failureBlock()

                    }

                }

                override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                    // Covers network or conversion errors where no response arrived.
                    handlingExceptions(t)
                    failureBlock()
                }
            })
        }


    }
}
