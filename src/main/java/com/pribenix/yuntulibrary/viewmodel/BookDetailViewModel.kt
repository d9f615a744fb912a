/*
 * Fetches book, collection, chapter, media and news data through Repository and publishes each
 * result into its own MutableLiveData for observers. Each request method enqueues a Retrofit call
 * inside launchOnIO. The callback acts only when ObjectUtils finds the body non-empty, and it
 * routes failures to handlingExceptions. Some callbacks also push results sideways: chapter lists
 * overwrite the static BaseActivity.chapterList, and audio details or book locations are broadcast
 * through UiMessageUtils. The three QR-code methods share one preparation step: they read the dept
 * and version ids from AppManger, RSA-encrypt a serialized entity with the key in
 * Constance.rsaEntity, and send it Base64-encoded together with that entity's code.
 */
package com.pribenix.yuntulibrary.viewmodel

import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.EncodeUtils
import com.blankj.utilcode.util.ObjectUtils
import com.blankj.utilcode.util.UiMessageUtils
import com.pribenix.yuntulibrary.api.Repository
import com.pribenix.yuntulibrary.base.BaseActivity
import com.pribenix.yuntulibrary.base.BaseViewModel
import com.pribenix.yuntulibrary.http.PostParamUtil
import com.pribenix.yuntulibrary.http.handlingExceptions
import com.pribenix.yuntulibrary.ui.entity.AudioEntity
import com.pribenix.yuntulibrary.ui.entity.BookDetailsEntity
import com.pribenix.yuntulibrary.ui.entity.ChapterEntity
import com.pribenix.yuntulibrary.ui.entity.CollectionDetailsEntity
import com.pribenix.yuntulibrary.ui.entity.LocationCityEntity
import com.pribenix.yuntulibrary.ui.entity.NewsChannelsBEntity
import com.pribenix.yuntulibrary.ui.entity.NewsEntity
import com.pribenix.yuntulibrary.ui.entity.NewsItem
import com.pribenix.yuntulibrary.ui.entity.QRChapterEntity
import com.pribenix.yuntulibrary.ui.entity.QrCodeBookChapterDetail
import com.pribenix.yuntulibrary.ui.entity.QrCodeBookDetailsEntity
import com.pribenix.yuntulibrary.utils.AppManger
import com.pribenix.yuntulibrary.utils.Constance
import com.pribenix.yuntulibrary.utils.PlayBookUtils
import com.pribenix.yuntulibrary.utils.RSAUtils
import com.pribenix.yuntulibrary.utils.ToastKit
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * ytysSequelList and ytysGCSequelList both feed sequelListLiveData, and the two collect-insert
 * methods both feed collectInsertLiveData, so observers cannot tell which call produced a given
 * value.
 */
class BookDetailViewModel : BaseViewModel() {

    /**
     * Created on first access, so a view model that never issues a request never constructs a
     * Repository.
     */
    private val repository by lazy { Repository() }

    //书籍详情
    val bookDetailLiveData = MutableLiveData<BookDetailsEntity>()

    //集合详情
    val collectionResourceLiveData = MutableLiveData<CollectionDetailsEntity>()

    //收藏与点赞
    val collectInsertLiveData = MutableLiveData<Boolean>()

    //章节列表
    val sequelListLiveData = MutableLiveData<ChapterEntity>()
    /**
     * Filled only by ytysQrCodeBookChapter; the non-QR chapter calls post to sequelListLiveData
     * instead.
     */
    val sequelListQrLiveData = MutableLiveData<QRChapterEntity>()

    //音频详情
    val sequelGetLiveData = MutableLiveData<AudioEntity>()

    //视频
    val sequelGetVideoLiveData = MutableLiveData<AudioEntity>()

    //新闻列表
    val newsListLiveData = MutableLiveData<ArrayList<NewsItem>>()
    /**
     * Holds the channel list from ytysNewsChannels, while newsListLiveData holds the items of a
     * single channel.
     */
    val newsNewsChannelsLiveData = MutableLiveData<ArrayList<NewsChannelsBEntity>>()

    //书籍详情接口
    fun ytysBookDetail(bookId: Long, longitude: Double, latitude: Double) {
        launchOnIO {
            repository.ytysBookDetail(bookId, longitude, latitude).enqueue(object : Callback<BookDetailsEntity> {
                override fun onResponse(call: Call<BookDetailsEntity>, response: Response<BookDetailsEntity>) {
                    // A null or empty body is dropped silently: nothing is posted and no location
                    // event is sent.
                    if (ObjectUtils.isNotEmpty(response.body())) {
                        val body = if (ObjectUtils.isNotEmpty(response.body())) {
                            response.body()
                        } else {
                            null
                        }
                        // Posted before the location check, so the detail screen gets the book
                        // even when it carries no locations.
                        bookDetailLiveData.postValue(body)
                        if (body != null) {
                            if (ObjectUtils.isNotEmpty(body.extend)) {
                                if (ObjectUtils.isNotEmpty(body.extend.locations)) {
                                    // Only books whose extend holds non-empty locations pause
                                    // playback and broadcast a LocationCityEntity pairing the
                                    // cover with those locations under Constance.locationCity.
                                    PlayBookUtils().pauseMusic()
                                    UiMessageUtils.getInstance()
                                        .send(Constance.locationCity, LocationCityEntity(body.cover, body.extend.locations))
                                }
                            }
                        }
                    }
                }

                override fun onFailure(call: Call<BookDetailsEntity>, t: Throwable) {
                    // Call failures reach handlingExceptions only; no LiveData is posted, so
                    // observers keep their last value.
                    handlingExceptions(t)
                }
            })
        }
    }

    //添加或取消收藏与点赞
    fun ytysCollectInsert(resourceId: Long) {
        val map = PostParamUtil.getHttpValue()
        // resourceId is added to the map from getHttpValue as a string, so an id of 42 travels as
        // "42".
        map += "resourceId" to resourceId.toString()
        launchOnIO {
            repository.ytysCollectInsert(map).enqueue(object : Callback<ResponseBody> {
                override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                    if (ObjectUtils.isNotEmpty(response.body())) {
                        // string() reads the whole body once; the text is passed to
                        // Repository.handlingCheckToken before success is signalled.
                        val body = response.body()?.string()
                        if (ObjectUtils.isNotEmpty(body)) {
                            Repository.handlingCheckToken(body)
                            // Only true is ever posted, whether the call added or removed the
                            // mark, so observers learn that the call returned a body but not the
                            // resulting state.
                            collectInsertLiveData.postValue(true)
                        }
                    } else {
                        // With no success body, the error body text goes through the same token
                        // check and collectInsertLiveData is left untouched.
                        Repository.handlingCheckToken(response.errorBody()?.string())
                    }
                }

                override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                    handlingExceptions(t)
                }
            })
        }
    }

    //添加或取消收藏与点赞
    fun ytysGcCollectInsert(resourceId: Long) {
        val map = PostParamUtil.getHttpValue()
        map += "resourceId" to resourceId.toString()
        launchOnIO {
            // Same flow as ytysCollectInsert against the Gc endpoint, feeding the same
            // collectInsertLiveData.
            repository.ytysGcCollectInsert(map).enqueue(object : Callback<ResponseBody> {
                override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                    if (ObjectUtils.isNotEmpty(response.body())) {
                        val body = response.body()?.string()
                        if (ObjectUtils.isNotEmpty(body)) {
                            Repository.handlingCheckToken(body)
                            collectInsertLiveData.postValue(true)
                        }
                    } else {
                        Repository.handlingCheckToken(response.errorBody()?.string())
                    }
                }

                override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                    handlingExceptions(t)
                }
            })
        }
    }

    //获取书籍、视频、语音的列表
    fun ytysSequelList(page: Int, size: Int, history: Boolean, sortBy: String, resourceId: String, type: String) {
        launchOnIO {
            repository.ytysSequelList(page, size, history, sortBy, resourceId, type).enqueue(object : Callback<ChapterEntity> {
                override fun onResponse(call: Call<ChapterEntity>, response: Response<ChapterEntity>) {
                    if (ObjectUtils.isNotEmpty(response.body())) {
                        val body = response.body()
                        // The non-empty check above guarantees body is not null here; type is
                        // copied onto it so observers know which resource type the list belongs
                        // to.
                        body!!.type = type
                        // The static list is replaced, not extended: loading page 2 after page 1
                        // leaves only page 2's items. It is filled before posting, so observers
                        // find it already current.
                        BaseActivity.chapterList.clear()
                        BaseActivity.chapterList.addAll(body.page.list)
                        sequelListLiveData.postValue(body)
                    }
                }

                override fun onFailure(call: Call<ChapterEntity>, t: Throwable) {
                    handlingExceptions(t)
                }
            })
        }
    }

    /**
     * 获取书籍、视频、语音的列表
     *
     * @param page        页码
     * @param size        数量
     * @param history
     * @param order       排序值
     * @param resourceId  关联资源id
     * @param type        资源类型
     */
    fun ytysGCSequelList(page: Int, size: Int, history: Boolean, order: String, resourceId: String, type: String) {
        launchOnIO {
            // Handled exactly like ytysSequelList; only the endpoint and the name of the ordering
            // parameter differ.
            repository.ytysGCSequelList(page, size, history, order, resourceId, type).enqueue(object : Callback<ChapterEntity> {
                override fun onResponse(call: Call<ChapterEntity>, response: Response<ChapterEntity>) {
                    if (ObjectUtils.isNotEmpty(response.body())) {
                        val body = response.body()
                        body!!.type = type
                        BaseActivity.chapterList.clear()
                        BaseActivity.chapterList.addAll(body.page.list)
                        sequelListLiveData.postValue(body)
                    }
                }

                override fun onFailure(call: Call<ChapterEntity>, t: Throwable) {
                    handlingExceptions(t)
                }
            })
        }
    }

    //获取书籍、视频、语音播放mp3的详情
    fun ytysSequelGetList(id: Long, type: String) {
        launchOnIO {
            repository.ytysSequelGetList(id).enqueue(object : Callback<AudioEntity> {
                override fun onResponse(call: Call<AudioEntity>, response: Response<AudioEntity>) {
                    if (ObjectUtils.isNotEmpty(response.body())) {
                        val body = response.body() as AudioEntity
                        // Type "0" also broadcasts the audio under Constance.playEvent, and since
                        // "0" is not "VIDEO" it lands in sequelGetLiveData too. "VIDEO" goes only
                        // to sequelGetVideoLiveData, and any other type only to sequelGetLiveData.
                        if ("0" == type) {
                            UiMessageUtils.getInstance().send(Constance.playEvent, body)
                        }
                        if ("VIDEO" == type) {
                            sequelGetVideoLiveData.postValue(body)
                        } else {
                            sequelGetLiveData.postValue(body)
                        }
                    }
                }

                override fun onFailure(call: Call<AudioEntity>, t: Throwable) {
                    handlingExceptions(t)
                }
            })
        }
    }

    //获取书籍、视频、语音播放mp3的详情
    fun ytysGCSequelGetList(id: Long, type: String) {
        launchOnIO {
            repository.ytysGCSequelGetList(id).enqueue(object : Callback<AudioEntity> {
                override fun onResponse(call: Call<AudioEntity>, response: Response<AudioEntity>) {
                    if (ObjectUtils.isNotEmpty(response.body())) {
                        val body = response.body()
                        // Marks the result as coming from the collection path; otherwise the
                        // routing by type matches ytysSequelGetList.
                        body?.isCollection = true
                        if ("0" == type) {
                            body?.let { UiMessageUtils.getInstance().send(Constance.playEvent, it) }
                        }
                        if ("VIDEO" == type) {
                            sequelGetVideoLiveData.postValue(body)
                        } else {
                            sequelGetLiveData.postValue(body)
                        }
                    }
                }

                override fun onFailure(call: Call<AudioEntity>, t: Throwable) {
                    handlingExceptions(t)
                }
            })
        }
    }

    //根据模块获取新闻的类型列表
    fun ytysNewsChannels() {
        launchOnIO {
            repository.ytysNewsChannels().enqueue(object : Callback<ArrayList<NewsChannelsBEntity>> {
                override fun onResponse(call: Call<ArrayList<NewsChannelsBEntity>>, response: Response<ArrayList<NewsChannelsBEntity>>) {
                    if (ObjectUtils.isNotEmpty(response.body())) {
                        // An empty channel list counts as empty to ObjectUtils and is not posted,
                        // so observers keep their previous list.
                        newsNewsChannelsLiveData.postValue(response.body())
                    }
                }

                override fun onFailure(call: Call<ArrayList<NewsChannelsBEntity>>, t: Throwable) {
                    handlingExceptions(t)
                }
            })
        }
    }

    //根据类型分类新闻
    fun ytysNewsChannel(channelId: Int, page: Int, size: Int) {
        launchOnIO {
            repository.ytysNewsChannel(channelId, page, size).enqueue(object : Callback<NewsEntity> {
                override fun onResponse(call: Call<NewsEntity>, response: Response<NewsEntity>) {
                    if (ObjectUtils.isNotEmpty(response.body())) {
                        val body = response.body()
                        // Only the body is checked, not its list, so a body whose list is null
                        // still posts null.
                        newsListLiveData.postValue(body?.list)
                    }
                }

                override fun onFailure(call: Call<NewsEntity>, t: Throwable) {
                    handlingExceptions(t)
                }
            })
        }
    }

    //获取集合详情
    fun ytysGcResourceImage(id: Long) {
        launchOnIO {
            repository.ytysGcResourceImage(id).enqueue(object : Callback<CollectionDetailsEntity> {
                override fun onResponse(call: Call<CollectionDetailsEntity>, response: Response<CollectionDetailsEntity>) {
                    if (ObjectUtils.isNotEmpty(response.body())) {
                        // Posts the collection detail as received; empty bodies are ignored
                        // without any message.
                        collectionResourceLiveData.postValue(response.body())
                    }
                }

                override fun onFailure(call: Call<CollectionDetailsEntity>, t: Throwable) {
                    handlingExceptions(t)
                }
            })
        }
    }

    fun ytysQrCodeBookDetails(bookId: Long?) {
        // A dept id of -1 is mapped to null, so for example -1 gives null while 12 stays 12.
        val deptId = if (-1L != AppManger().deptId) AppManger().deptId else null
        // The version id follows the same -1 means null rule as the dept id.
        val versionId = if (-1L != AppManger().getDeptVersionId()) AppManger().getDeptVersionId() else null
        // The book id is encrypted together with the dept and version ids, and bookId is also sent
        // in clear alongside the ciphertext.
        val enitity = QrCodeBookDetailsEntity(deptId, bookId, versionId)
        val byteArray = RSAUtils.ObjectToByteArray(enitity)
        // The serialized entity is encrypted with the public key from Constance.rsaEntity and
        // later Base64-encoded for the request; the code from that same rsaEntity is sent with it.
        val encryptByPubKey = RSAUtils.encryptByPubKey(byteArray, Constance.rsaEntity?.publicKey)
        val code = Constance.rsaEntity?.code
        launchOnIO {
            repository.ytysQrCodeBookDetails(bookId, EncodeUtils.base64Encode2String(encryptByPubKey), deptId, code, versionId)
                .enqueue(object : Callback<BookDetailsEntity> {
                    override fun onResponse(call: Call<BookDetailsEntity>, response: Response<BookDetailsEntity>) {
                        if (ObjectUtils.isNotEmpty(response.body())) {
                            bookDetailLiveData.postValue(response.body())
                        } else {
                            // Unlike the other detail calls, a missing body shows the error body
                            // text in a toast.
                            ToastKit.showShort(response.errorBody()?.string())
                        }
                    }

                    override fun onFailure(call: Call<BookDetailsEntity>, t: Throwable) {
                        handlingExceptions(t)
                    }
                })
        }
    }

    fun ytysQrCodeBookChapter(page: Int, size: Int, resourceId: Long) {
        val deptId = if (-1L != AppManger().deptId) AppManger().deptId else null
        val versionId = if (-1L != AppManger().getDeptVersionId()) AppManger().getDeptVersionId() else null
        // resourceId fills the book-id slot of QrCodeBookDetailsEntity, so the chapter list is
        // sent with the same entity shape as the book detail.
        val enitity = QrCodeBookDetailsEntity(deptId, resourceId, versionId)
        val byteArray = RSAUtils.ObjectToByteArray(enitity)
        val encryptByPubKey = RSAUtils.encryptByPubKey(byteArray, Constance.rsaEntity?.publicKey)
        val code = Constance.rsaEntity?.code
        launchOnIO {
            repository.ytysQrCodeBookChapter(page, size, resourceId, EncodeUtils.base64Encode2String(encryptByPubKey), deptId, code, versionId)
                .enqueue(object : Callback<QRChapterEntity> {
                    override fun onResponse(call: Call<QRChapterEntity>, response: Response<QRChapterEntity>) {
                        if (ObjectUtils.isNotEmpty(response.body())) {
                            // Goes to the QR-specific chapter LiveData and, unlike the non-QR list
                            // calls, leaves BaseActivity.chapterList unchanged.
                            sequelListQrLiveData.postValue(response.body())
                        }
                    }

                    override fun onFailure(call: Call<QRChapterEntity>, t: Throwable) {
                        handlingExceptions(t)
                    }
                })
        }
    }

    fun ytysQrCodeChapterDetail(chapterId: Long) {
        // The chapter entity takes the chapter id first, unlike the book entity, which takes the
        // dept id first.
        val deptId = if (-1L != AppManger().deptId) AppManger().deptId else null
        val versionId = if (-1L != AppManger().getDeptVersionId()) AppManger().getDeptVersionId() else null
        val enitity = QrCodeBookChapterDetail(chapterId, deptId, versionId)
        val byteArray = RSAUtils.ObjectToByteArray(enitity)
        val encryptByPubKey = RSAUtils.encryptByPubKey(byteArray, Constance.rsaEntity?.publicKey)
        val code = Constance.rsaEntity?.code
        launchOnIO {
            // The chapter id travels both inside the ciphertext and as a plain argument.
            repository.ytysQrCodeChapterDetail(chapterId, EncodeUtils.base64Encode2String(encryptByPubKey), deptId, code, versionId)
                .enqueue(object : Callback<AudioEntity> {
                    override fun onResponse(call: Call<AudioEntity>, response: Response<AudioEntity>) {
                        if (ObjectUtils.isNotEmpty(response.body())) {
                            val body = response.body() as AudioEntity
                            body.source = body.source
                            // Every non-empty result is broadcast under Constance.playEvent and
                            // posted to sequelGetLiveData with no type switch, so a QR chapter
                            // never reaches sequelGetVideoLiveData.
                            UiMessageUtils.getInstance().send(Constance.playEvent, body)
                            sequelGetLiveData.postValue(body)
                        }
                    }

                    override fun onFailure(call: Call<AudioEntity>, t: Throwable) {
                        handlingExceptions(t)
                    }
                })
        }
    }
}
