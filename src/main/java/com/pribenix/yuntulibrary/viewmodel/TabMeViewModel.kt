/*
 * Holds the state for the personal account screens. Each public method starts a Repository call
 * inside launchOnIO, and its enqueue callback either posts the result to a matching
 * MutableLiveData for observers or sends errors to handlingExceptions,
 * Repository.handlingCheckToken, a toast or a caller-supplied failureBlock. Logout and account
 * deletion share mutableLiveData, and both post 0 on success. Login, version lookup and WeChat
 * binding read or write session fields through fresh AppManger instances, so deptId and the stored
 * version values must already be set before ytysVersionDefault or ytysWechatBindAccount runs.
 */
package com.pribenix.yuntulibrary.viewmodel

import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ObjectUtils
import com.pribenix.yuntulibrary.api.Repository
import com.pribenix.yuntulibrary.base.BaseViewModel
import com.pribenix.yuntulibrary.http.handlingExceptions
import com.pribenix.yuntulibrary.ui.activity.LoginActivity
import com.pribenix.yuntulibrary.ui.entity.ChooseDeptEntity
import com.pribenix.yuntulibrary.ui.entity.DefaultEntity
import com.pribenix.yuntulibrary.ui.entity.ReportEntity
import com.pribenix.yuntulibrary.ui.entity.VersionListEntity
import com.pribenix.yuntulibrary.ui.entity.VersionListItemEntity
import com.pribenix.yuntulibrary.ui.weight.floatview.floatwindow.FloatWindow
import com.pribenix.yuntulibrary.utils.AppManger
import com.pribenix.yuntulibrary.utils.PlayBookUtils
import com.pribenix.yuntulibrary.utils.ToastKit
import com.pribenix.yuntulibrary.utils.VersionEventHelper
import okhttp3.MultipartBody
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 *     desc   : 个人数据共享
 */
class TabMeViewModel : BaseViewModel() {
    /**
     * Created on first use, then reused by every request method of this view model.
     */
    private val repository: Repository by lazy { Repository() }
    /**
     * Shared by ytysLogout and ytysLogOff, which both post 0 on success, so an observer cannot
     * tell from the value alone which request finished.
     */
    val mutableLiveData: MutableLiveData<Int> = MutableLiveData()

    /**
     * 退出登录返回值
     */
    fun ytysLogout() {
        launchOnIO {
            // enqueue runs the request asynchronously, so the coroutine started by launchOnIO only
            // issues the call; the result arrives later in the callback below.
            repository.ytysLogout()
                .enqueue(object : Callback<ResponseBody> {
                    override fun onResponse(
                        call: Call<ResponseBody>,
                        response: Response<ResponseBody>
                    ) {
                        // A 2xx status posts 0; any other status passes the error body text, or
                        // null if there is none, to Repository.handlingCheckToken.
                        when (response.isSuccessful) {
                            //成功
                            true -> mutableLiveData.postValue(0)
                            //失败
                            else -> Repository.handlingCheckToken(response.errorBody()?.string())
                        }
                    }

                    // Transport failures such as no connection reach only handlingExceptions;
                    // mutableLiveData is not posted, so observers see no change.
                    override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                        handlingExceptions(t)
                    }
                })
        }
    }

    /**
     * 账号注销返回值
     */
    fun ytysLogOff() {
        launchOnIO {
            repository.ytysLogOff()
                .enqueue(object : Callback<ResponseBody> {
                    override fun onResponse(
                        call: Call<ResponseBody>,
                        response: Response<ResponseBody>
                    ) {
                        // A null body covers both non-2xx responses and empty successful ones; the
                        // toast shows the server's error text, or a fixed fallback when there is
                        // no error body.
                        if (response.body() == null) {
                            ToastKit.showShort(response.errorBody()?.string() ?: "注销账号失败")
                        } else {
                            // Even with a body present, 0 is posted only for a 2xx status;
                            // otherwise nothing is posted and no message is shown.
                            if (response.isSuccessful) mutableLiveData.postValue(0)
                        }
                    }

                    override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                        handlingExceptions(t)
                    }
                })
        }
    }

    /**
     * 学习时辰（学习报告）
     */
    val reportStudyLiveData: MutableLiveData<ReportEntity> = MutableLiveData()
    /**
     * Posts the study report when the body is non-null; otherwise the error body goes to the token
     * check and reportStudyLiveData keeps its old value.
     */
    fun ytysReportStudy() {
        launchOnIO {
            repository.ytysReportStudy()
                .enqueue(object : Callback<ReportEntity> {
                    override fun onResponse(
                        call: Call<ReportEntity>,
                        response: Response<ReportEntity>
                    ) {
                        // ObjectUtils.isNotEmpty on a single object acts as a null check here,
                        // which makes the !! on the next line hold.
                        if (ObjectUtils.isNotEmpty(response.body())) {
                            reportStudyLiveData.postValue(response.body()!!)
                        } else {
                            Repository.handlingCheckToken(response.errorBody()?.string())
                        }
                    }

                    override fun onFailure(call: Call<ReportEntity>, t: Throwable) {
                        handlingExceptions(t)
                    }
                })
        }
    }

    /**
     * 学习版本列表
     */
    val versionListLiveData: MutableLiveData<ArrayList<VersionListItemEntity>> = MutableLiveData()
    /**
     * Takes the department and version ids as given and sends them unchanged to the version-list
     * request.
     */
    fun ytysVersiondList(deptId: Long, versionId: Long) {
        launchOnIO {
            repository.ytysVersiondList(deptId, versionId)
                .enqueue(object : Callback<VersionListEntity> {
                    override fun onResponse(
                        call: Call<VersionListEntity>,
                        response: Response<VersionListEntity>
                    ) {
                        // A null body, or an empty list, posts nothing, so an observer keeps
                        // whatever list it last received.
                        if (ObjectUtils.isNotEmpty(response.body())) {
                            val dataList = response.body()!!
                            // Built fresh on every response, so a list posted earlier is never
                            // changed by a later request.
                            val newList = arrayListOf<VersionListItemEntity>()
                            if (dataList.isNotEmpty()) {
                                for (i in dataList) {
                                    // Only entries whose name exactly equals one of these four
                                    // labels are kept, in server order. For example, five items
                                    // with one unmatched name post a list of four, and an item
                                    // whose name differs only in spacing is dropped.
                                    if (i.name == "公图版" || i.name == "教图版" || i.name == "少儿版" || i.name == "党建版")
                                        newList.add(i)
                                }
                            }
                            // Posted even when no entry matches, so observers can receive an empty
                            // list.
                            versionListLiveData.postValue(newList)
                        }
                    }

                    override fun onFailure(call: Call<VersionListEntity>, t: Throwable) {
                        handlingExceptions(t)
                    }
                })
        }
    }


    /**
     * 学校列表(选择)
     */
    val deptListLiveData: MutableLiveData<ArrayList<ChooseDeptEntity>> = MutableLiveData()
    /**
     * Posts the department list only when it is non-null and non-empty; an empty list or an error
     * response produces no post and no message.
     */
    fun ytysDeptListPath() {
        launchOnIO {
            repository.ytysDeptListPath()
                .enqueue(object : Callback<ArrayList<ChooseDeptEntity>> {
                    override fun onResponse(
                        call: Call<ArrayList<ChooseDeptEntity>>,
                        response: Response<ArrayList<ChooseDeptEntity>>
                    ) {
                        if (ObjectUtils.isNotEmpty(response.body())) {
                            deptListLiveData.postValue(response.body()!!)
                        }
                    }

                    override fun onFailure(call: Call<ArrayList<ChooseDeptEntity>>, t: Throwable) {
                        handlingExceptions(t)
                    }
                })
        }
    }

    /*** 登录返回值 **/
    val ytysLoginLiveData: MutableLiveData<String> = MutableLiveData()

    /**
     * 账号密码登录
     * @param username    账号
     * @param password    密码
     * @param longitude   经度
     * @param latitude    纬度
     */
    fun ytysLogin(
        username: String?,
        password: String?,
        longitude: Double,
        latitude: Double,
        failureBlock: () -> Unit
    ) {
        // failureBlock is called on every path that does not post a login result, so a caller can
        // reset its UI, for example a loading state.
        launchOnIO {
            repository.ytysLogin(
                username,
                password,
                longitude,
                latitude
            ).enqueue(object : Callback<ResponseBody> {
                override fun onResponse(
                    call: Call<ResponseBody>,
                    response: Response<ResponseBody>
                ) {
                    // ObjectUtils.isNotEmpty on the ResponseBody only checks that it is non-null;
                    // the real emptiness test is on the text read on the next line.
                    if (ObjectUtils.isNotEmpty(response.body())) {
                        // string() reads and closes the body stream, so the body can be read only
                        // once; result is reused below instead of reading it again.
                        val result = response.body()?.string()
                        if (ObjectUtils.isNotEmpty(result)) {
                            // The account is stored only after non-empty response text arrives,
                            // and before the result is posted, so observers can already read it
                            // from AppManger.
                            AppManger().setUserAccount(username)
                            ytysLoginLiveData.postValue(result)
                        } else {
                            failureBlock()
                            ToastKit.showShort(response.errorBody()?.string())
                        }

                    } else {
                        failureBlock()
                        ToastKit.showShort(response.errorBody()?.string())
                    }
                }

                override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                    failureBlock()
                    handlingExceptions(t)
                }
            })
        }
    }

    /**
     * Set to true only on the path that loads the department's default version.
     */
    val versionDefaultLiveData: MutableLiveData<Boolean> = MutableLiveData()

    /**
     * Set to true only on the path that re-reads an already chosen version, and before the stored
     * fields are updated.
     */
    val versionBindDefaultLiveData: MutableLiveData<Boolean> = MutableLiveData()

    //获取版本权限
    fun ytysVersionDefault() {
        launchOnIO {
            // A stored version name decides the branch: when present, that version's details are
            // fetched again; when empty, the department's default version is requested.
            if (ObjectUtils.isNotEmpty(AppManger().getVersionName())) {
                repository.ytysVersionDetails(AppManger().deptId, AppManger().getDeptVersionId())
                    .enqueue(object : Callback<DefaultEntity> {
                        override fun onResponse(
                            call: Call<DefaultEntity>,
                            response: Response<DefaultEntity>
                        ) {
                            if (ObjectUtils.isNotEmpty(response.body())) {
                                val defaultEntity = response.body()!!
                                // Posted before the AppManger fields below are written, so an
                                // observer that reacts at once may still read the previous version
                                // values.
                                versionBindDefaultLiveData.postValue(true)
                                if (ObjectUtils.isNotEmpty(defaultEntity)) {
                                    // The id, organization name, nickname, version name and
                                    // enabled/expired flags are all overwritten from the response,
                                    // which replaces the earlier choice.
                                    AppManger().setDeptVersionId(defaultEntity.id)
                                    AppManger().setDeptName(defaultEntity.organization.name)
                                    AppManger().setDeptNickName(defaultEntity.nickname)
                                    AppManger().setVersionName(
                                        defaultEntity.name,
                                        defaultEntity.enabled,
                                        defaultEntity.expired
                                    )
                                    // Checks the new enabled and expired flags with an empty
                                    // block, so any follow-up is left to VersionEventHelper
                                    // itself.
                                    VersionEventHelper.onCheckVersion(
                                        defaultEntity.enabled,
                                        defaultEntity.expired,
                                        false,
                                        block = {
                                        })
                                } else {
                                    VersionEventHelper.onCheckVersion(true, true, false, block = {})

                                }
                            }
                        }

                        override fun onFailure(call: Call<DefaultEntity>, t: Throwable) {
                            // On a network failure, the check falls back to the enabled and
                            // expired flags already stored in AppManger.
                            VersionEventHelper.onCheckVersion(AppManger().getVersionEnabled(), AppManger().getVersionExpired(), false, block = {
                            })
                            handlingExceptions(t)
                        }
                    })
            } else {
                // Used when no version has been chosen yet; it looks up the department's default
                // version by deptId alone.
                repository.ytysVersionDefault(AppManger().deptId)
                    .enqueue(object : Callback<DefaultEntity> {
                        override fun onResponse(
                            call: Call<DefaultEntity>,
                            response: Response<DefaultEntity>
                        ) {
                            if (ObjectUtils.isNotEmpty(response.body())) {
                                val defaultEntity = response.body()!!
                                if (ObjectUtils.isNotEmpty(defaultEntity)) {
                                    AppManger().setDeptVersionId(defaultEntity.id)
                                    AppManger().setDeptName(defaultEntity.organization.name)
                                    AppManger().setDeptNickName(defaultEntity.nickname)
                                    AppManger().setVersionName(
                                        defaultEntity.name,
                                        defaultEntity.enabled,
                                        defaultEntity.expired
                                    )
                                    VersionEventHelper.onCheckVersion(
                                        defaultEntity.enabled,
                                        defaultEntity.expired,
                                        false,
                                        block = {
                                        })
                                    // Posted only after every AppManger field and the version
                                    // check are done, unlike the other branch.
                                    versionDefaultLiveData.postValue(true)
                                }
                            } else {
                                // If the login screen is already on top, the callback returns
                                // early, so the session is not cleared and a second login screen
                                // is not opened.
                                if (ActivityUtils.getTopActivity() is LoginActivity) return
                                // The login screen is opened first, and only then are the token
                                // and account cleared, so its start runs before the session fields
                                // are emptied.
                                LoginActivity().getInstance(
                                    ActivityUtils.getTopActivity(),
                                    LoginActivity::class.java
                                )
                                AppManger().setToken("")
                                AppManger().setUserAccount("")
                                // Any visible floating window is hidden and music is paused, so
                                // playback does not keep running after the session ends.
                                if (FloatWindow.get() != null && FloatWindow.get().isShowing) {
                                    FloatWindow.get().hide()
                                    PlayBookUtils().pauseMusic()
                                }
                                // Finishes whichever activity getTopActivity returns at this
                                // point; the null-safe call skips this step when there is none.
                                ActivityUtils.getTopActivity()?.finish()
                            }
                        }

                        override fun onFailure(call: Call<DefaultEntity>, t: Throwable) {
                            // A network failure leaves the session untouched; only an empty
                            // response body leads to the logout steps above.
                            handlingExceptions(t)
                        }
                    })
            }
        }
    }

    val wechatAppLiveData: MutableLiveData<String> = MutableLiveData()

    /**
     * 微信登录
     *  @param  code 获取微信第三方code
     *  @param  model 模块操作名称:(cmpt) 登录, (bind) 绑定
     *  @param  longitude 经度
     *  @param  latitude 纬度
     */
    fun ytysWechatApp(code: String?, model: String?, longitude: Double, latitude: Double) {
        // model is sent unchanged; the KDoc above lists login and binding as the accepted values.
        launchOnIO {
            repository.ytysWechatApp(code, model, longitude, latitude)
                .enqueue(object : Callback<ResponseBody> {
                    override fun onResponse(
                        call: Call<ResponseBody>,
                        response: Response<ResponseBody>
                    ) {
                        // Any non-2xx status shows a generic failure toast and posts null, which
                        // gives observers a signal on failure as well as on success.
                        if (!response.isSuccessful){
                            ToastKit.showShort("登录失败")
                            wechatAppLiveData.postValue(null)
                        }else{
                            // On success, the raw response text is posted unchanged for the
                            // observer to parse.
                            wechatAppLiveData.postValue(response.body()?.string()!!)
                        }

                    }

                    override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                        handlingExceptions(t)
                    }
                })
        }
    }

    //微信绑定返回结果
    val wechatBindAccountLiveData: MutableLiveData<String> = MutableLiveData()

    /**
     * 微信绑定已有账号
     *  @param  username:账号
     *  @param  password:密码
     *  @param  longitude:经度
     *  @param  latitude:纬度
     */
    fun ytysWechatBindAccount(
        username: String?,
        password: String?,
        longitude: Double,
        latitude: Double
    ) {
        launchOnIO {
            // The department id is read from AppManger when the call is built, so it must be
            // stored before this method runs.
            repository.ytysWechatBindAccount(
                username,
                password,
                AppManger().deptId,
                longitude,
                latitude
            )
                .enqueue(object : Callback<ResponseBody> {
                    override fun onResponse(
                        call: Call<ResponseBody>,
                        response: Response<ResponseBody>
                    ) {
                        //成功
                        if (response.isSuccessful) {
                            // A 2xx response posts the body text, which can be null if the body is
                            // missing.
                            wechatBindAccountLiveData.postValue(response.body()?.string())
                        } else {
                            ToastKit.showShort(response.errorBody()?.string() ?: "绑定失败")
                            // An empty string marks failure, after the server message or a
                            // fallback text has been shown in a toast.
                            wechatBindAccountLiveData.postValue("")
                        }
                    }

                    override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                        handlingExceptions(t)
                    }
                })
        }
    }
    val userUpdateLiveData: MutableLiveData<Boolean> = MutableLiveData()

    //修改用户信息
    fun ytysUserUpdatePath(body: MultipartBody, failureBlock: () -> Unit) {
        launchOnIO {
            // Only the parts of the multipart body are passed on; the Repository call receives
            // them as a list.
            val list = body.parts()
            repository.ytysUserUpdatePath(list)
                .enqueue(object : Callback<ResponseBody> {
                    override fun onResponse(
                        call: Call<ResponseBody>,
                        response: Response<ResponseBody>
                    ) {
                        // Success needs both a non-null body and non-empty text; an empty
                        // successful body calls failureBlock without running the token check.
                        if (ObjectUtils.isNotEmpty(response.body())) {
                            if (ObjectUtils.isNotEmpty(response.body()?.string())) {
                                userUpdateLiveData.postValue(true)
                            } else {
                                failureBlock()
                            }

                        } else {
                            // The token check runs before failureBlock, so any token handling it
                            // does has already happened when the caller's failure code runs.
                            Repository.handlingCheckToken(response.errorBody()?.string())
                            failureBlock()
                        }
                    }

                    // Like the other failure paths, a network error here calls failureBlock
                    // before handlingExceptions sees it.
                    override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                        failureBlock()
                        handlingExceptions(t)
                    }
                })
        }
    }
}
