/*
 * Runs login and the default-version lookup for the UI and reports results through two LiveData
 * fields. Each method starts a Retrofit call inside launchOnIO and handles the reply in enqueue
 * callbacks, publishing with postValue, which may be called from any thread. A successful login
 * stores the username through AppManger and posts the raw response text. The version lookup runs
 * only when no version name is stored yet, then saves the department and version details through
 * AppManger before posting true.
 */
package com.pribenix.yuntulibrary.viewmodel

import androidx.lifecycle.MutableLiveData

import com.blankj.utilcode.util.ObjectUtils
import com.blankj.utilcode.util.ToastUtils
import com.pribenix.yuntulibrary.api.Repository
import com.pribenix.yuntulibrary.base.BaseViewModel
import com.pribenix.yuntulibrary.http.handlingExceptions
import com.pribenix.yuntulibrary.ui.entity.DefaultEntity
import com.pribenix.yuntulibrary.utils.AppManger

import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class LoginViewModel : BaseViewModel() {
    private val repository by lazy { Repository() }
    val mutableLiveData = MutableLiveData<String>()
    val versionDefaultLiveData = MutableLiveData<Boolean>()
    /**
     * The caller's failureBlock runs on an empty body, empty body text, or a transport failure.
     * Success is signalled only through mutableLiveData.
     */
    fun ytysLogin(username: String?, password: String?, failureBlock: () -> Unit) {
        launchOnIO {
            repository.ytysLogin(username, password).enqueue(object : Callback<ResponseBody?> {
                override fun onResponse(
                    call: Call<ResponseBody?>,
                    response: Response<ResponseBody?>,
                ) {
                    if (ObjectUtils.isNotEmpty(response.body())) {
                        // string() consumes the body stream, so it is read once into result and
                        // reused.
                        val result = response.body()?.string()
                        if (ObjectUtils.isNotEmpty(result)) {
                            AppManger().setUserAccount(username)
                            mutableLiveData.postValue(result)
                        } else {
                            failureBlock()
                            // Retrofit fills errorBody only for non-2xx responses, so this toast
                            // text may be null.
                            ToastUtils.showShort(response.errorBody()?.string())
                        }
                    } else {
                        failureBlock()
                        ToastUtils.showShort(response.errorBody()?.string())
                    }
                }

                override fun onFailure(call: Call<ResponseBody?>, t: Throwable) {
                    failureBlock()
                    handlingExceptions(t)
                }
            })
        }
    }

    fun ytysVersiondDefault() {
        // Only fetch the default version when none is stored yet
        if (ObjectUtils.isNotEmpty(AppManger().getVersionName())) return
        launchOnIO {
            // The lookup is keyed by the department id already stored in AppManger.
            repository.ytysVersiondDefault(AppManger().deptId)
                .enqueue(object : Callback<DefaultEntity?> {
                    override fun onResponse(
                        call: Call<DefaultEntity?>,
                        response: Response<DefaultEntity?>,
                    ) {
                        if (ObjectUtils.isNotEmpty(response.body())) {
                            if(ObjectUtils.isNotEmpty(response.body())){
                                // With an empty body nothing is saved or posted. onFailure only
                                // reports the exception, so versionDefaultLiveData only ever
                                // receives true.
                                AppManger().setDeptVersionId(response.body()!!.id)
                                AppManger().setDeptName(response.body()!!.organization.title)
                                AppManger().setVersionName(response.body()!!.name, response.body()!!.enabled, response.body()!!.expired)
                                versionDefaultLiveData.postValue(true)
                            }
                        }
                    }

                    override fun onFailure(call: Call<DefaultEntity?>, t: Throwable) {
                        handlingExceptions(t)
                    }
                })
        }
    }
}
