/*
 * Serves the search and related screens. Each public method starts a Retrofit request inside
 * launchOnIO, and its callback either posts the parsed body to one of the LiveData fields or
 * writes it into the shared Constance object. Callers only trigger requests and get nothing back
 * directly; results reach observers of the LiveData fields. Both search methods feed the same
 * searchViewLiveData, so observers see whichever response arrives last. Failures go to
 * handlingExceptions, and responses with no body are dropped without any update.
 */
package com.pribenix.yuntulibrary.viewmodel

import androidx.lifecycle.MutableLiveData

import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ObjectUtils
import com.pribenix.yuntulibrary.api.Repository
import com.pribenix.yuntulibrary.base.BaseViewModel
import com.pribenix.yuntulibrary.http.handlingExceptions
import com.pribenix.yuntulibrary.ui.entity.BookDetailsEntity
import com.pribenix.yuntulibrary.ui.entity.CollectionContentEntity
import com.pribenix.yuntulibrary.ui.entity.HotWordEntity
import com.pribenix.yuntulibrary.ui.entity.RSAPublicKeyEntity
import com.pribenix.yuntulibrary.ui.entity.SearchEntity
import com.pribenix.yuntulibrary.ui.entity.TweetsEntity
import com.pribenix.yuntulibrary.ui.entity.TweetsItem
import com.pribenix.yuntulibrary.ui.entity.VersionPushEntity
import com.pribenix.yuntulibrary.utils.Constance

import java.util.ArrayList

import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class SearchViewModel : BaseViewModel() {

    /**
     * Built on first use by any request method, then reused for the life of the view model.
     */
    private val repository by lazy { Repository() }
    /**
     * Shared by ytysResourceSearch and ytysGCResourceSearchPath. Each reply posts only that page's
     * list, not a list accumulated across pages.
     */
    val searchViewLiveData = MutableLiveData<ArrayList<BookDetailsEntity>>()
    val hotWordLiveData = MutableLiveData<ArrayList<BookDetailsEntity>>()
    val versionPushLiveData = MutableLiveData<VersionPushEntity>()
    val tweetsLiveData = MutableLiveData<ArrayList<TweetsItem>>()
    val resourceAnchorLiveData = MutableLiveData<ArrayList<BookDetailsEntity>>()

    /**
     * 搜索结果接口
     */
    fun ytysResourceSearch(page: Int, search: String) {
        launchOnIO {
            // Page size is fixed at 20 here, as it is in the tweets and anchor calls. The page
            // number is forwarded unchanged.
            repository.ytysResourceSearch(page, 20, search)
                .enqueue(object : Callback<SearchEntity?> {
                    override fun onResponse(
                        call: Call<SearchEntity?>,
                        response: Response<SearchEntity?>
                    ) {
                        // Retrofit gives a null body for non-2xx responses, and isNotEmpty is
                        // false for null. Such responses therefore post nothing and also never
                        // reach onFailure. The !! on the next lines relies on this check.
                        if (ObjectUtils.isNotEmpty(response.body())) {
                            val entity: SearchEntity? = response.body()
                            searchViewLiveData.postValue(entity!!.list)
                        }
                    }

                    override fun onFailure(call: Call<SearchEntity?>, t: Throwable) {
                        // Network or conversion failures end here and leave searchViewLiveData
                        // unchanged, so observers keep the previous result.
                        handlingExceptions(t)
                    }
                })
        }
    }

    /**
     * Follows the same flow as ytysResourceSearch against another endpoint and writes to the same
     * LiveData. If both calls are in flight, the later reply overwrites the earlier one.
     */
    fun ytysGCResourceSearchPath(page: Int, search: String) {
        launchOnIO {
            repository.ytysGCResourceSearchPath(page, 20, search)
                .enqueue(object : Callback<SearchEntity?> {
                    override fun onResponse(
                        call: Call<SearchEntity?>,
                        response: Response<SearchEntity?>
                    ) {
                        if (ObjectUtils.isNotEmpty(response.body())) {
                            val entity: SearchEntity? = response.body()
                            searchViewLiveData.postValue(entity!!.list)
                        }
                    }

                    override fun onFailure(call: Call<SearchEntity?>, t: Throwable) {
                        handlingExceptions(t)
                    }
                })
        }
    }

    /**
     * 热搜词
     */
    fun ytysHotWord() {
        launchOnIO {
            // The value 6 is passed straight to the repository.
            repository.ytysHotWord(6)
                .enqueue(object : Callback<HotWordEntity?> {
                    override fun onResponse(
                        call: Call<HotWordEntity?>,
                        response: Response<HotWordEntity?>
                    ) {
                        if (ObjectUtils.isNotEmpty(response.body())) {
                            val entity: HotWordEntity? = response.body()
                            hotWordLiveData.postValue(entity)
                        }
                    }

                    override fun onFailure(call: Call<HotWordEntity?>, t: Throwable) {
                        handlingExceptions(t)
                    }
                })
        }
    }

    fun ytysVersionPush() {
        launchOnIO {
            // Posts the whole body rather than a list taken from it.
            repository.ytysVersionPush().enqueue(object : Callback<VersionPushEntity?> {
                override fun onResponse(
                    call: Call<VersionPushEntity?>,
                    response: Response<VersionPushEntity?>
                ) {
                    if (ObjectUtils.isNotEmpty(response.body())) {
                        versionPushLiveData.postValue(response.body())
                    }
                }

                override fun onFailure(call: Call<VersionPushEntity?>, t: Throwable) {
                    handlingExceptions(t)
                }
            })
        }
    }

    /**
     * 资源浏览页标题
     */
    fun ytysGCSettingConfig() {
        launchOnIO {
            repository.ytysGCSettingConfig().enqueue(object : Callback<ResponseBody?> {
                override fun onResponse(
                    call: Call<ResponseBody?>,
                    response: Response<ResponseBody?>
                ) {
                    // string() consumes the body stream, so the body is read once into json before
                    // parsing. A null body gives null json and skips parsing entirely.
                    val json: String? = response.body()?.string()
                    if (ObjectUtils.isNotEmpty(json)) {
                        val entity: CollectionContentEntity = GsonUtils.fromJson(
                            json,
                            CollectionContentEntity::class.java
                        )
                        // Only the title is kept, in the global Constance. Code reading
                        // collectionSettingConfig sees the previous value until this reply
                        // arrives.
                        Constance.collectionSettingConfig = entity.title
                    }
                }

                override fun onFailure(call: Call<ResponseBody?>, t: Throwable) {
                    handlingExceptions(t)
                }
            })
        }
    }

    /**
     * 广场首页
     */
    fun ytysTweetsPage(page: Int) {
        launchOnIO {
            // Posts just the list for the requested page of 20, replacing whatever tweetsLiveData
            // held before.
            repository.ytysTweetsPage(page, 20)
                .enqueue(object : Callback<TweetsEntity?> {
                    override fun onResponse(
                        call: Call<TweetsEntity?>,
                        response: Response<TweetsEntity?>
                    ) {
                        if (ObjectUtils.isNotEmpty(response.body())) {
                            val entity: TweetsEntity? = response.body()
                            tweetsLiveData.postValue(entity!!.list)
                        }
                    }

                    override fun onFailure(call: Call<TweetsEntity?>, t: Throwable) {
                        handlingExceptions(t)
                    }
                })
        }
    }

    /**
     * 查询上传该资源的作者上传的其他资源
     */
    fun ytysResourceAnchor(page: Int, author: Long) {
        launchOnIO {
            // author is forwarded unchanged. Results go to resourceAnchorLiveData, kept apart from
            // the search results so the two screens do not overwrite each other.
            repository.ytysResourceAnchor(page, 20, author)
                .enqueue(object : Callback<SearchEntity?> {
                    override fun onResponse(
                        call: Call<SearchEntity?>,
                        response: Response<SearchEntity?>
                    ) {
                        if (ObjectUtils.isNotEmpty(response.body())) {
                            val entity: SearchEntity? = response.body()
                            resourceAnchorLiveData.postValue(entity!!.list)
                        }
                    }

                    override fun onFailure(call: Call<SearchEntity?>, t: Throwable) {
                        handlingExceptions(t)
                    }
                })
        }
    }

    /**
     * rsa  public key
     */
    fun ytysPublicKey() {
        launchOnIO {
            repository.ytysPublicKey().enqueue(object : Callback<RSAPublicKeyEntity?> {
                override fun onResponse(
                    call: Call<RSAPublicKeyEntity?>,
                    response: Response<RSAPublicKeyEntity?>
                ) {
                    if (ObjectUtils.isNotEmpty(response.body())) {
                        // The key is stored globally rather than posted. Code that reads
                        // Constance.rsaEntity only sees it after this reply arrives, and a null or
                        // error body leaves the previous value in place.
                        Constance.rsaEntity = response.body()!!
                    }
                }

                override fun onFailure(call: Call<RSAPublicKeyEntity?>, t: Throwable) {
                    handlingExceptions(t)
                }
            })
        }
    }

}
