/*
 * Declares the HTTP contract that a Retrofit instance turns into a client for the library backend.
 * It covers sign-in and sign-out, category trees, resource search and rankings, chapters,
 * collections, history, notes, study statistics, QR-code lookups, versions, departments,
 * check-ins, news and comments. A caller gets a Call from one method, executes or enqueues it, and
 * receives either a typed entity or a raw ResponseBody that it parses itself. Paged lists share
 * one shape: page and size go into the path, and filters go into the query string. Many resource
 * endpoints are mirrored under the collection prefix, though a few of those twins differ in
 * parameters or result type.
 */
package com.pribenix.yuntulibrary.api

import com.pribenix.yuntulibrary.ui.entity.AudioEntity
import com.pribenix.yuntulibrary.ui.entity.BookDetailsEntity
import com.pribenix.yuntulibrary.ui.entity.CarouseListEntity
import com.pribenix.yuntulibrary.ui.entity.ChapterEntity
import com.pribenix.yuntulibrary.ui.entity.ChooseDeptEntity
import com.pribenix.yuntulibrary.ui.entity.CollectionDetailsEntity
import com.pribenix.yuntulibrary.ui.entity.CollectionEntity
import com.pribenix.yuntulibrary.ui.entity.CommentEntity
import com.pribenix.yuntulibrary.ui.entity.CommentPage
import com.pribenix.yuntulibrary.ui.entity.DefaultEntity
import com.pribenix.yuntulibrary.ui.entity.HistoryListEntity
import com.pribenix.yuntulibrary.ui.entity.HotWordEntity
import com.pribenix.yuntulibrary.ui.entity.MaxDurationEntity
import com.pribenix.yuntulibrary.ui.entity.NewsChannelsBEntity
import com.pribenix.yuntulibrary.ui.entity.NewsEntity
import com.pribenix.yuntulibrary.ui.entity.NoteDetailsEntity
import com.pribenix.yuntulibrary.ui.entity.NotesListEntity
import com.pribenix.yuntulibrary.ui.entity.PartHistoryEntity
import com.pribenix.yuntulibrary.ui.entity.QRChapterEntity
import com.pribenix.yuntulibrary.ui.entity.RSAPublicKeyEntity
import com.pribenix.yuntulibrary.ui.entity.ReportBarChartEntity
import com.pribenix.yuntulibrary.ui.entity.ReportEntity
import com.pribenix.yuntulibrary.ui.entity.SearchEntity
import com.pribenix.yuntulibrary.ui.entity.SignList
import com.pribenix.yuntulibrary.ui.entity.SignStateEntity
import com.pribenix.yuntulibrary.ui.entity.SpecialEntity
import com.pribenix.yuntulibrary.ui.entity.SpecialGetEntity
import com.pribenix.yuntulibrary.ui.entity.TreeViewEntity
import com.pribenix.yuntulibrary.ui.entity.TweetsEntity
import com.pribenix.yuntulibrary.ui.entity.VersionListEntity
import com.pribenix.yuntulibrary.ui.entity.VersionPushEntity

import okhttp3.MultipartBody
import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

/**
 * Retrofit builds the implementation of this interface at runtime, so each method only describes a
 * request. Nothing is sent until the returned Call is executed or enqueued, and a Call runs once,
 * so it needs clone() before a retry. Every path here starts with a slash, so it resolves from the
 * host root of the base URL and drops any path segment the base URL carries. A nullable query
 * argument that is null is left out of the URL rather than sent empty; this applies to the
 * nullable location and id parameters below.
 */
interface ApiService {

    //**********************************************************************************************
    // 登录/登出
    //**********************************************************************************************
    @POST("/pretry/auth/v5/library/logout")
    fun ytys_log_off(): Call<ResponseBody>

    /**
     * Sends the credentials and optional position as query parameters on a POST with no body. For
     * example, username=a, password=b, longitude=null and latitude=30.5 yield
     * ?username=a&password=b&latitude=30.5, because the null longitude is dropped. Parameters are
     * appended in the order they are declared here. The result stays a raw ResponseBody, so the
     * caller reads and parses the reply itself and should close the body when done.
     */
    @POST("/pretry/auth/v5/library/account/app")
    fun ytys_login(@Query("username") username: String,
                   @Query("password") password: String,
                   @Query("longitude") longitude: Double?,
                   @Query("latitude") latitude: Double?): Call<ResponseBody>

    /**
     * Builds the same request as ytys_log_off: a bodiless POST to the identical logout path, so
     * the two methods are interchangeable. The reply is an unparsed ResponseBody. Nothing in this
     * declaration touches local state, so any session data the app keeps is separate from this
     * call and is not cleared by it.
     */
    @POST("/pretry/auth/v5/library/logout")
    fun ytys_logout(): Call<ResponseBody>

    /**
     * Posts a code, a model string and optional coordinates, all as query parameters with no
     * request body. As in ytys_login, a null longitude or latitude is omitted, so code=x and
     * model=m with both coordinates null give ?code=x&model=m. The reply comes back as a raw
     * ResponseBody that the caller must parse and close.
     */
    @POST("/pretry/auth/v5/library/wechat/app")
    fun ytys_wechat_app(@Query("code") code: String,
                        @Query("model") model: String,
                        @Query("longitude") longitude: Double?,
                        @Query("latitude") latitude: Double?): Call<ResponseBody>

    /**
     * Posts to the binding path with the username, the second argument, a department id and
     * optional coordinates. The Kotlin parameter named model is what fills the password query key,
     * so whatever a caller passes there is sent as password. deptId is a non-null Long and is
     * always sent, while longitude and latitude drop out when null. For example, username u, model
     * p, deptId 7 and both coordinates null give ?username=u&password=p&deptId=7. The reply is an
     * unparsed ResponseBody.
     */
    @POST("/pretry/auth/v5/library/wechat/account/binding")
    fun ytys_wechat_bind_account(@Query("username") username: String,
                                 @Query("password") model: String,
                                 @Query("deptId") deptId: Long,
                                 @Query("longitude") longitude: Double?,
                                 @Query("latitude") latitude: Double?): Call<ResponseBody>


    /**
     * Fetches a public key with a bodiless GET that takes no arguments, so every call produces the
     * same request. Unlike the sign-in calls, which return raw bodies, this reply is decoded into
     * RSAPublicKeyEntity by the converter of the Retrofit instance. Any change in the response's
     * fields therefore has to be matched in that entity for the values to arrive.
     */
    @GET("/pretry/auth/v5/rsa/get")
    fun ytys_public_key(): Call<RSAPublicKeyEntity>

    /**
     * 版本更新
     */
    @GET("/pretry/library/v5/package/get")
    fun ytys_version_push(): Call<VersionPushEntity>

    /**
     * 二级分类
     * <p>
     * 树状图中获取二级树状图（无子分类的树状图）
     * <p>
     * 二级树状图一般作为分类界面左边选择列展示
     *
     * @param type (值为ALL时，代表所有资源类型。值为BOOK时，代表所有图书类型资源。值为COLL时，代表所有文集类型资源。)
     */
    @GET("/pretry/library/v5/class/childless/list")
    fun ytys_class_last_list(@Query("type") type: String): Call<TreeViewEntity>

    /**
     * 分类树形图
     */
    @GET("/pretry/library/v5/class/tree")
    fun ytys_class_tree(@Query("type") type: String): Call<TreeViewEntity>

    //**********************************************************************************************
    // 资源
    //**********************************************************************************************
    /**
     * 资源搜索接口
     */
    @GET("/pretry/library/v5/resource/search/{page}/{size}")
    fun ytys_resource_search(
        @Path("page") page: Int,
        @Path("size") size: Int,
        @Query("keywords") search: String
    ): Call<SearchEntity>

    /**
     * 通过二级分类获取资源
     *
     * @param page    页数
     * @param size    长度
     * @param classId 分类ID
     */
    @GET("/pretry/library/v5/resource/class/{page}/{size}")
    fun ytys_resource_class(
        @Path("page") page: Int,
        @Path("size") size: Int,
        @Query("classId") classId: Long
    ): Call<SearchEntity>

    /**
     * 获取轮播图中所有资源
     *
     * @param page       页数
     * @param size       长度
     * @param carouselId 轮播图id
     * @param customized 是否把自定义的资源放在最前（true:放在最前） (false : 自定义的放在最后）
     */
    @GET("/pretry/library/v5/resource/carousel/{page}/{size}")
    fun ytys_resource_carousel(
        @Path("page") page: Int,
        @Path("size") size: Int,
        @Query("carouselId") carouselId: Long,
        @Query("customized") customized: Boolean
    ): Call<SearchEntity>

    /**
     * 专题下的所有资源
     *
     * @param page       页数
     * @param size       长度
     * @param thematicId 专题id
     */
    @GET("/pretry/library/v5/resource/thematic/{page}/{size}")
    fun ytys_thematic_list(
        @Path("page") page: Int,
        @Path("size") size: Int,
        @Query("thematicId") thematicId: Long
    ): Call<SearchEntity>

    /**
     * 作者下的所有资源
     *
     * @param page   页数
     * @param size   长度
     * @param author 作者id
     */
    @GET("/pretry/library/v5/resource/author/{page}/{size}")
    fun ytys_resource_anchor(
        @Path("page") page: Int,
        @Path("size") size: Int,
        @Query("authorId") author: Long
    ): Call<SearchEntity>

    //**********************************************************************************************
    // 专题
    //**********************************************************************************************
    /**
     * 专题
     */
    @GET("/pretry/library/v5/thematic/page/{page}/{size}")
    fun ytys_special_list(
        @Path("page") page: Int,
        @Path("size") size: Int,
        @Query("fixed") fixed: Boolean
    ): Call<SpecialEntity>

    /**
     * 专题获取
     */
    @GET("/pretry/library/v5/thematic/get/{id}")
    fun ytys_thematic_get_list(@Path("id") id: Long): Call<SpecialGetEntity>

    //**********************************************************************************************
    // 章节
    //**********************************************************************************************
    /**
     * 章节列表
     */
    @GET("/pretry/library/v5/sequel/page/{page}/{size}")
    fun ytys_sequel_list(
        @Path("page") page: Int,
        @Path("size") size: Int,
        @Query("history") history: Boolean,
        @Query("order") order: String,
        @Query("resourceId") resourceId: String,
        @Query("type") type: String
    ): Call<ChapterEntity>

    /**
     * 章节详情(完整)
     */
    @GET("/pretry/library/v5/sequel/get/{id}")
    fun ytys_sequel_get_list(@Path("id") id: Long): Call<AudioEntity>

    //**********************************************************************************************
    //  热搜
    //**********************************************************************************************
    /**
     * 热搜关键字
     *
     * @param size 个数
     */
    @GET("/pretry/library/v5/resource/guess/{size}")
    fun ytys_hot_word(@Path("size") size: Int): Call<HotWordEntity>

    /**
     * 我的喜好
     *
     * @param size 个数
     */
    @GET("/pretry/library/v5/resource/guess/{size}")
    fun ytys_my_like(@Path("size") size: Int): Call<ArrayList<BookDetailsEntity>>

    /**
     * 图书馆排行
     */
    @GET("/pretry/library/v5/resource/dept/hottest/{page}/{size}")
    fun ytys_library_rank(
        @Path("page") page: Int,
        @Path("size") size: Int
    ): Call<SearchEntity>

    /**
     * 平台资源榜单
     */
    @GET("/pretry/library/v5/resource/hottest/{page}/{size}")
    fun ytys_platform_rank(
        @Path("page") page: Int,
        @Path("size") size: Int
    ): Call<SearchEntity>

    /**
     * 最新资源榜单
     */
    @GET("/pretry/library/v5/resource/newest/{page}/{size}")
    fun ytys_newest(
        @Path("page") page: Int,
        @Path("size") size: Int,
        @Query("type") type: String
    ): Call<SearchEntity>

    /**
     * 推荐,换一换
     */
    @GET("/pretry/library/v5/resource/version/{page}/{size}")
    fun ytys_recommend_red(
        @Path("page") page: Int,
        @Path("size") size: Int,
        @Query("type") type: String
    ): Call<SearchEntity>

    //**********************************************************************************************
    //  反馈
    //**********************************************************************************************
    /**
     * 反馈
     */
    @Multipart
    @POST("/pretry/library/v5/feedback/insert")
    fun ytys_feed_back(@Part parts: MutableList<MultipartBody.Part>): Call<ResponseBody>

    //**********************************************************************************************
    // 收藏
    //**********************************************************************************************
    /**
     * 收藏
     */
    @GET("/pretry/library/v5/resource/collect/page/{page}/{size}")
    fun ytys_collection_list(
        @Path("page") page: Int,
        @Path("size") size: Int,
        @Query("type") type: String
    ): Call<HistoryListEntity>

    /**
     * 影音资源 部门全部资源
     */
    @GET("/pretry/library/v5/collection/resource/dept/{page}/{size}")
    fun ytys_gc_all_resource(
        @Path("page") page: Int,
        @Path("size") size: Int
    ): Call<CollectionEntity>

    /**
     * 添加收藏
     */
    @Headers("Content-Type: application/json")
    @POST("/pretry/library/v5/resource/collect/save")
    fun ytys_collectioninsert(@QueryMap map: MutableMap<String, Any>): Call<ResponseBody>

    /**
     * 删除收藏
     */
    @DELETE("/pretry/library/v5/resource/collect/deletes")
    fun ytys_collection_all_delete(): Call<ResponseBody>

    /**
     * 删除单个收藏数据
     */
    @DELETE("/pretry/library/v5/resource/collect/delete")
    fun ytys_collection_delete(@Query("ids") ids: MutableList<Long>): Call<ResponseBody>

    //**********************************************************************************************
    // 历史
    //**********************************************************************************************
    /**
     * 历史
     */
    @GET("/pretry/library/v5/sequel/history/page/{page}/{size}")
    fun ytys_history_list(
        @Path("page") page: Int,
        @Path("size") size: Int,
        @Query("type") type: String
    ): Call<HistoryListEntity>

    /**
     * 历史删除
     */
    @DELETE("/pretry/library/v5/sequel/history/delete")
    fun ytys_history_delete(@Query("ids") resourceIds: ArrayList<String>): Call<ResponseBody>

    /**
     * 添加历史
     */
    @Headers("Content-Type: application/json")
    @POST("/pretry/library/v5/sequel/history/save")
    fun ytys_history_insert(@QueryMap map: MutableMap<String, Any>): Call<ResponseBody>

    /**
     * 删除所有历史记录
     */
    @DELETE("/pretry/library/v5/sequel/history/deletes")
    fun ytys_all_history_delete(): Call<ResponseBody>


    //**********************************************************************************************
    // 轮播
    //**********************************************************************************************
    /**
     * 轮播
     */
    @GET("/pretry/library/v5/carousel/list")
    fun ytys_carousel_list(): Call<CarouseListEntity>


    //**********************************************************************************************
    // 扫码历史
    //**********************************************************************************************
    /**
     * 扫码历史
     */
    @GET("/pretry/library/v5/party/resource/memoir/{page}/{size}")
    fun ytys_part_history_list(
        @Path("page") page: Int,
        @Path("size") size: Int,
        @Query("begin") begin: String,
        @Query("end") end: String,
        @Query("deptId") deptId: Long
    ): Call<PartHistoryEntity>

    /**
     * 当日扫码
     */
    @GET("/pretry/library/v5/party/resource/today/{page}/{size}")
    fun ytys_part_history_one(
        @Path("page") page: Int,
        @Path("size") size: Int,
        @Query("date") data: String,
        @Query("deptId") deptId: Long
    ): Call<PartHistoryEntity>

    //**********************************************************************************************
    // 客户端
    //**********************************************************************************************
    /**
     * 新增客户端记录
     */
    @POST("/pretry/library/v5/statistics/save")
    fun ytys_statistics_insert(
        @Query("classId") classId: Long?,
        @Query("resourceId") resourceId: Long?,
        @Query("client") client: String,
        @Query("statistics") statistics: String,
        @Query("versionId") versionId: Long,
        @Query("deptId") deptId: Long
    ): Call<ResponseBody>


    //**********************************************************************************************
    // 分区
    //**********************************************************************************************

    /**
     * 分区二维码章节详情
     */
    @GET("/pretry/library/v5/qr-code/sequel/get")
    fun ytys_qr_code_chapter_detail(
        @Query("id") id: Long?,
        @Query("ciphertext") ciphertext: String,
        @Query("deptId") deptId: Long?,
        @Query("code") code: String,
        @Query("versionId") versionId: Long?
    ): Call<AudioEntity>

    /**
     * 分区二维码书籍详情
     */
    @GET("/pretry/library/v5/qr-code/resource/get")
    fun ytys_qr_code_rook_details(
        @Query("id") id: Long?,
        @Query("ciphertext") ciphertext: String,
        @Query("deptId") deptId: Long?,
        @Query("code") code: String,
        @Query("versionId") versionId: Long?
    ):Call<BookDetailsEntity>

    /**
     * 分区二维码章节列表
     */
    @GET("/pretry/library/v5/qr-code/sequel/page/{page}/{size}")
    fun ytys_qr_code_rook_chapter(
        @Path("page") page: Int,
        @Path("size") size: Int,
        @Query("id") id: Long?,
        @Query("ciphertext") ciphertext: String,
        @Query("deptId") deptId: Long?,
        @Query("code") code: String,
        @Query("versionId") versionId: Long?
    ): Call<QRChapterEntity>
    //**********************************************************************************************
    // 统计
    //**********************************************************************************************

    /**
     * 统计的总学时
     */
    @GET("/pretry/library/v5/report/statistics/total")
    fun ytys_report_study(): Call<ReportEntity>

    /**
     * 本周学习时长
     */
    @GET("/pretry/library/v5/report/statistics/week")
    fun ytys_week_study(): Call<ReportEntity>

    /**
     * 近七天学习时长
     */
    @GET("/pretry/library/v5/report/statistics/weeks")
    fun ytys_week_duration(): Call<ReportBarChartEntity>

    /**
     * 部门学习总时长排行榜
     */
    @GET("/pretry/library/v5/report/statistics/max")
    fun ytys_max_duration(): Call<MaxDurationEntity>

    //**********************************************************************************************
    // 笔记
    //**********************************************************************************************

    /**
     * 保存当前笔记
     */
    @POST("/pretry/library/v5/sequel/notes/save")
    fun ytys_notes_save(@QueryMap map: MutableMap<String, Any>): Call<ResponseBody>

    /**
     * 获取当前资源指定图书所有笔记（针对某一本书）
     */
    @GET("/pretry/library/v5/sequel/notes/page/{page}/{size}")
    fun ytys_notes_page(
        @Path("page") page: Int,
        @Path("size") size: Int,
        @Query("resourceId") resourceId: Long
    ): Call<NotesListEntity>

    /**
     * 获取当前资源所有图书的笔记（针对我所有的笔记）
     */
    @GET("/pretry/library/v5/sequel/notes/last/{page}/{size}")
    fun ytys_notes_resourcelist(
        @Path("page") page: Int,
        @Path("size") size: Int
    ): Call<NotesListEntity>

    /**
     * 根据音频资源获取笔记详情
     */
    @GET("/pretry/library/v5/sequel/notes/detail")
    fun ytys_notes_detail(@Query("sequelId") sequelId: Long): Call<NoteDetailsEntity>


    //**********************************************************************************************
    // 搜索 . 收藏
    //**********************************************************************************************
    /**
     * 收藏搜索
     */
    @GET("/pretry/library/v5/resource/collect/search/{page}/{size}")
    fun ytys_collect_search(
        @Path("page") page: Int,
        @Path("size") size: Int,
        @Query("type") type: String,
        @Query("keywords") search: String
    ): Call<HistoryListEntity>


    //**********************************************************************************************
    // 推文
    //**********************************************************************************************

    /**
     * 推文
     */
    @GET("/pretry/library/v5/tweet/page/{page}/{size}")
    fun ytys_tweets_page(
        @Path("page") page: Int,
        @Path("size") size: Int
    ): Call<TweetsEntity>

    //**********************************************************************************************
    // 影音资源
    //**********************************************************************************************
    /**
     * 搜索
     */
    @GET("/pretry/library/v5/collection/resource/search/{page}/{size}")
    fun ytys_gc_resource_search(
        @Path("page") page: Int,
        @Path("size") size: Int,
        @Query("keywords") search: String
    ): Call<SearchEntity>

    /**
     * 二级分类资源寻求
     *
     * @param page    页数
     * @param size    长度
     * @param classId 分类ID
     */
    @GET("/pretry/library/v5/collection/resource/class/{page}/{size}")
    fun ytys_gc_class_resource(
        @Path("page") page: Int,
        @Path("size") size: Int,
        @Query("classId") classId: Long
    ): Call<CollectionEntity>

    /**
     * 影音章节获取
     */
    @GET("/pretry/library/v5/collection/sequel/page/{page}/{size}")
    fun ytys_gc_sequel_list(
        @Path("page") page: Int,
        @Path("size") size: Int,
        @Query("history") history: Boolean,
        @Query("order") order: String,
        @Query("resourceId") resourceId: String,
        @Query("type") type: String
    ): Call<ChapterEntity>

    /**
     * 影音章节详情
     */
    @GET("/pretry/library/v5/collection/sequel/get/{id}")
    fun ytys_gc_sequel_get_list(
        @Path("id") id: Long
    ): Call<AudioEntity>

    /**
     * 影音分类树
     */
    @GET("/pretry/library/v5/collection/class/tree")
    fun ytys_gc_class_tree(): Call<TreeViewEntity>

    /**
     * 影音资源 影音
     */
    @GET("/pretry/library/v5/collection/resource/get/{id}")
    fun ytys_gc_class_resource_image(@Path("id") id: Long): Call<CollectionDetailsEntity>

    /**
     * 影音资源 添加收藏
     */
    @Headers("Content-Type: application/json")
    @POST("/pretry/library/v5/collection/resource/collect/save")
    fun ytys_gc_collectioninsert(@QueryMap map: MutableMap<String, Any>): Call<ResponseBody>

    /**
     * 影音资源 删除收藏
     */
    @DELETE("/pretry/library/v5/collection/resource/collect/deletes")
    fun ytys_gc_collection_all_delete(): Call<ResponseBody>

    /**
     * 影音资源 删除单个收藏数据
     */
    @DELETE("/pretry/library/v5/collection/resource/collect/delete")
    fun ytys_gc_collection_delete(@Query("ids") ids: MutableList<Long>): Call<ResponseBody>

    /**
     * 影音资源 添加历史
     */
    @Headers("Content-Type: application/json")
    @POST("/pretry/library/v5/collection/sequel/history/save")
    fun ytys_gc_history_insert(@QueryMap map: MutableMap<String, Any>): Call<ResponseBody>

    /**
     * 影音资源 章节历史记录介绍
     */
    @GET("/pretry/library/v5/collection/sequel/history/page/{page}/{size}")
    fun ytys_gc_history_list(
        @Path("page") page: Int,
        @Path("size") size: Int,
        @Query("type") type: String
    ): Call<HistoryListEntity>

    /**
     * 影音资源 历史删除
     */
    @DELETE("/pretry/library/v5/collection/sequel/history/delete")
    fun ytys_gc_history_delete(@Query("ids") resourceIds: ArrayList<String>): Call<ResponseBody>

    /**
     * 影音资源 删除所有历史记录
     */
    @DELETE("/pretry/library/v5/collection/sequel/history/deletes")
    fun ytys_gc_all_history_delete(): Call<ResponseBody>

    /**
     * 影音资源 收藏列表
     */
    @GET("/pretry/library/v5/collection/resource/collect/page/{page}/{size}")
    fun ytys_gc_collection_list(
        @Path("page") page: Int, @Path("size") size: Int
    ): Call<HistoryListEntity>

    /**
     * 影音资源 收藏搜索
     */
    @GET("/pretry/library/v5/collection/resource/collect/search/{page}/{size}")
    fun ytys_gc_search_list(
        @Path("page") page: Int,
        @Path("size") size: Int,
        @Query("keywords") search: String
    ): Call<HistoryListEntity>

    /**
     * 影音资源 当前资源笔记
     */
    @GET("/pretry/library/v5/collection/sequel/notes/page/{page}/{size}")
    fun ytys_gc_notes_page(
        @Path("page") page: Int, @Path("size") size: Int, @Query("resourceId") resourceId: Long
    ): Call<NotesListEntity>

    /**
     * 影音资源 笔记详情
     */
    @GET("/pretry/library/v5/collection/sequel/notes/detail")
    fun ytys_gc_notes_detail(@Query("sequelId") sequelId: Long): Call<NoteDetailsEntity>

    /**
     * 影音资源 全部笔记
     */
    @GET("/pretry/library/v5/collection/sequel/notes/last/{page}/{size}")
    fun ytys_gc_notes_resourcelist(
        @Path("page") page: Int,
        @Path("size") size: Int
    ): Call<NotesListEntity>

    /**
     * 影音资源 保存笔记
     */
    @POST("/pretry/library/v5/collection/sequel/notes/save")
    fun ytys_gc_notes_save(@QueryMap map: MutableMap<String, Any>): Call<ResponseBody>

    /**
     * 影音资源 配置接口
     */
    @GET("/pretry/library/v5/collection/setting/content")
    fun ytys_gc_setting_config(): Call<ResponseBody>


    /**
     * 影音资源 新增客户端记录
     */
    @POST("/pretry/library/v5/collection/statistics/save")
    fun ytys_gc_statistics_insert(
        @Query("classId") classId: Long?,
        @Query("resourceId") resourceId: Long?,
        @Query("client") client: String,
        @Query("statistics") statistics: String,
        @Query("versionId") versionId: Long,
        @Query("deptId") deptId: Long
    ): Call<ResponseBody>


    //**********************************************************************************************
    // 版本相关
    //**********************************************************************************************
    @GET("/pretry/library/v5/version/list")
    fun ytys_version_list(
        @Query("deptId") deptId: Long,
        @Query("versionId") versionId: Long
    ): Call<VersionListEntity>

    /**
     * Asks for one version's details within a department. Both ids are non-null Longs and are
     * always sent: deptId=3 and versionId=12 give ?deptId=3&versionId=12. It uses the same query
     * pair as ytys_version_list but decodes into DefaultEntity, the same type ytys_version_default
     * returns. Code that displays a version can therefore read either reply with one model.
     */
    @GET("/pretry/library/v5/version/detail")
    fun ytys_version_details(
        @Query("deptId") deptId: Long,
        @Query("versionId") versionId: Long
    ): Call<DefaultEntity>

    /**
     * Requests a department's default version, with deptId as the only query parameter, so no
     * version id is needed beforehand. The reply uses the same DefaultEntity as
     * ytys_version_details, so a result from this call and one from a specific version lookup are
     * read the same way.
     */
    @GET("/pretry/library/v5/version/default")
    fun ytys_version_default(
        @Query("deptId") deptId: Long
    ): Call<DefaultEntity>

    /**
     * 选择部门
     */
    @GET("/pretry/library/v5/organization/user/list")
    fun ytys_dept_list(): Call<ArrayList<ChooseDeptEntity>>

    /**
     * 更新用户信息
     */
    @Multipart
    @POST("/pretry/library/v5/user/update")
    fun ytys_user_updata(@Part parts: MutableList<MultipartBody.Part>): Call<ResponseBody>

    /**
     * 详情接口
     */
    @GET("/pretry/library/v5/resource/region/get/{id}")
    fun ytys_book_detail(
        @Path("id") bookId: Long,
        @Query("longitude") longitude: Double,
        @Query("latitude") latitude: Double
    ): Call<BookDetailsEntity>

    /**
     * 今日可笑
     */
    @GET("/pretry/library/v5/resource/today")
    fun ytys_resource_today(): Call<ResponseBody>

    /**
     * 判断签到
     */
    @GET("/pretry/library/v5/signed/history/get")
    fun ytys_signed_signed(): Call<SignStateEntity>

    /**
     * 签到
     */
    @POST("/pretry/library/v5/signed/history/save")
    fun ytys_signed_insert(): Call<ResponseBody>

    /**
     * 获取签到列表
     */
    @GET("/pretry/library/v5/signed/history/list")
    fun ytys_signed_list(
        @Query("begin") begin: String,
        @Query("end") end: String
    ): Call<SignList>

    //**********************************************************************************************
    // 动态
    //**********************************************************************************************
    @GET("/pretry/library/v5/alibaba/news/channel")
    fun ytys_news_channels(): Call<ArrayList<NewsChannelsBEntity>>

    /**
     * Pages through the items of one news channel. page and size fill the path and channelId fills
     * the query: page=1, size=20 and channelId=5 give /page/1/20?channelId=5 under the news
     * prefix. channelId is an Int here, unlike the Long ids used by the other endpoints. All three
     * values are non-null, so Retrofit never meets a null path segment, which it would reject.
     */
    @GET("/pretry/library/v5/alibaba/news/page/{page}/{size}")
    fun ytys_news_channel_page(
        @Path("page") page: Int,
        @Path("size") size: Int,
        @Query("channelId")  channelId:Int
    ): Call<NewsEntity>


    //**********************************************************************************************
    // 评论
    //**********************************************************************************************

    @GET("/pretry/library/v5/resource/comment/page/{page}/{size}")
    fun ytys_comment_page(
        @Path("page")page: Int?,
        @Path("size")size: Int?,
        @Query("resourceId")resourceId: Long?
    ):Call<CommentPage>

    /**
     * Creates a comment from whatever key-value pairs the map holds, using a POST that carries no
     * body. Retrofit turns each entry into a URL-encoded query parameter, taking the value's
     * string form and following the map's iteration order. For example, {resourceId=9, content=ok}
     * yields ?resourceId=9&content=ok. The map's types already exclude null keys and values, which
     * Retrofit would refuse. The reply is left as an unparsed ResponseBody.
     */
    @POST("/pretry/library/v5/resource/comment/insert")
    fun ytys_comment_insert(
      @QueryMap map: MutableMap<String, Any>
    ):Call<ResponseBody>

    /**
     * Fetches the latest comment for a resource and decodes it into CommentEntity. resourceId is
     * nullable: when it is null, the query parameter is dropped and the request reaches the same
     * path with no resource filter. The server therefore sees a different request than it does for
     * any real id.
     */
    @GET("/pretry/library/v5/resource/comment/last")
    fun ytys_comment_last(
        @Query("resourceId")resourceId: Long?
    ):Call<CommentEntity>

    /**
     * Likes the comment with the given id through a bodiless POST. A null id is omitted, so the
     * request then carries no comment id at all. It pairs with ytys_comment_unlike, which takes
     * the same id but uses DELETE on a sibling path, so the two calls differ in HTTP verb as well
     * as in path.
     */
    @POST("/pretry/library/v5/resource/comment/like")
    fun ytys_comment_like(
        @Query("id")id: Long?
    ):Call<ResponseBody>

    /**
     * Removes a like by sending DELETE with the comment id as a query parameter rather than in the
     * path. A null id is omitted, as with ytys_comment_like, which leaves a request with no id.
     * The reply is a raw ResponseBody that the caller interprets and closes.
     */
    @DELETE("/pretry/library/v5/resource/comment/unlike")
    fun ytys_comment_unlike(
        @Query("id")id: Long?
    ):Call<ResponseBody>




}
