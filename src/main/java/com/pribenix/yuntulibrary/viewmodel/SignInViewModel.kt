/*
 * Backs sign-in screens by fetching sign records, sign state and a maximum report duration, and by
 * submitting a sign-in, all through the repository's Retrofit calls. Each public method starts
 * work via launchOnIO, enqueues its call, and in the callback posts any non-empty body to its own
 * LiveData field, so observers get results from those fields rather than from return values. Call
 * failures go to handlingExceptions, while empty bodies are dropped without notice.
 */
package com.pribenix.yuntulibrary.viewmodel

import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.ObjectUtils
import com.pribenix.yuntulibrary.api.Repository
import com.pribenix.yuntulibrary.base.BaseViewModel
import com.pribenix.yuntulibrary.http.handlingExceptions
import com.pribenix.yuntulibrary.ui.entity.MaxDurationEntity
import com.pribenix.yuntulibrary.ui.entity.SignList
import com.pribenix.yuntulibrary.ui.entity.SignStateEntity
import com.pribenix.yuntulibrary.utils.ToastKit
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class SignInViewModel : BaseViewModel() {

    /**
     * Created on first use, so a view model whose methods are never called builds no repository.
     */
    private val repository: Repository by lazy { Repository() }

    val signedSignedLiveData = MutableLiveData<SignStateEntity>()
    val mutableLiveData = MutableLiveData<SignList>()

    /**
     * Only ever set to true, after a sign-in whose body text is non-empty; a failed insert posts
     * nothing here.
     */
    val signedInsertLiveData = MutableLiveData<Boolean>()

    val reportMaxDurationLiveData = MutableLiveData<MaxDurationEntity>()

    /**
     * begin and end are passed to the repository unchanged; a null or empty body leaves
     * mutableLiveData holding its previous value.
     */
    fun ytysSignedList(begin: String, end: String) {
        launchOnIO {
            repository.ytysSignedList(begin, end).enqueue(object : Callback<SignList> {
                override fun onResponse(call: Call<SignList>, response: Response<SignList>) {
                    if (ObjectUtils.isNotEmpty(response.body())) {
                        // postValue works from any thread and hands the value to the main thread;
                        // if several posts arrive before it runs, observers see only the last.
                        mutableLiveData.postValue(response.body())
                    }
                }

                override fun onFailure(call: Call<SignList>, t: Throwable) {
                    handlingExceptions(t)
                }

            })
        }
    }

    fun ytysSignedSigned() {
        launchOnIO {
            repository.ytysSignedSigned().enqueue(object : Callback<SignStateEntity> {
                override fun onResponse(
                    call: Call<SignStateEntity>,
                    response: Response<SignStateEntity>
                ) {
                    if (ObjectUtils.isNotEmpty(response.body())) {
                        signedSignedLiveData.postValue(response.body())
                    }
                }

                override fun onFailure(call: Call<SignStateEntity>, t: Throwable) {
                    handlingExceptions(t)
                }

            })
        }
    }

    fun ytysSignedInsert() {
        launchOnIO {
            repository.ytysSignedInsert().enqueue(object : Callback<ResponseBody> {
                override fun onResponse(
                    call: Call<ResponseBody>,
                    response: Response<ResponseBody>
                ) {
                    // Calling string() consumes the body, so its text is read once here and not
                    // kept; success needs both a body and non-empty text, otherwise the HTTP
                    // status message is shown as a toast.
                    if (ObjectUtils.isNotEmpty(response.body()) && ObjectUtils.isNotEmpty(response.body()?.string())) {
                        signedInsertLiveData.postValue(true)
                    } else {
                        ToastKit.showShort(response.message())
                    }
                }

                override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                    handlingExceptions(t)
                }

            })
        }
    }

    fun ytysReportMaxDuration() {
        launchOnIO {
            repository.ytysReportMaxDuration().enqueue(object : Callback<MaxDurationEntity> {
                override fun onResponse(
                    call: Call<MaxDurationEntity>,
                    response: Response<MaxDurationEntity>
                ) {
                    if (ObjectUtils.isNotEmpty(response.body())) {
                        // The cast only changes the static type, since the check above has already
                        // ruled out a null body.
                        reportMaxDurationLiveData.postValue(response.body() as MaxDurationEntity)
                    }
                }

                override fun onFailure(call: Call<MaxDurationEntity>, t: Throwable) {
                    handlingExceptions(t)
                }

            })
        }
    }

}
