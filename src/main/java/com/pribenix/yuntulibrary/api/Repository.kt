/*
 * Exposes the server endpoints as plain Kotlin methods: each forwards its arguments to the
 * matching ApiService method and returns that method's result unchanged. The ApiService comes from
 * a UserRetrofitClient that is built on first use and then reused by the same Repository instance.
 * A few methods change values on the way: nullable strings become empty strings,
 * ytysPartHistoryList and ytysPartHistoryOne append the current deptId, and id lists are copied
 * into mutable lists. The companion's handlingCheckToken stands apart: it parses a raw response
 * body and passes only an authorization-error response on to handlingHttpResponse.
 */
package com.pribenix.yuntulibrary.api

import com.blankj.utilcode.util.GsonUtils
import com.pribenix.yuntulibrary.http.ApiResponse
import com.pribenix.yuntulibrary.http.HttpError
import com.pribenix.yuntulibrary.http.handlingHttpResponse
import com.pribenix.yuntulibrary.http.UserRetrofitClient
import com.pribenix.yuntulibrary.utils.AppManger
import okhttp3.MultipartBody

/**
 * 数据仓库：每个请求对应ApiService的一个接口
 */
class Repository {

    /**
     * Built once per Repository on first use, and every method below goes through this one
     * instance.
     */
    private val service: ApiService by lazy { UserRetrofitClient().service }

    //登录/登出
    fun ytysLogin(username: String?, password: String?, longitude: Double? = null, latitude: Double? = null) =
        service.ytys_login(username.orEmpty(), password.orEmpty(), longitude, latitude)

    fun ytysLogout() = service.ytys_logout()

    fun ytysLogOff() = service.ytys_log_off()

    /**
     * Only code and model are turned into empty strings; null coordinates still reach the service
     * as null.
     */
    fun ytysWechatApp(code: String?, model: String?, longitude: Double?, latitude: Double?) =
        service.ytys_wechat_app(code.orEmpty(), model.orEmpty(), longitude, latitude)

    fun ytysWechatBindAccount(username: String?, password: String?, deptId: Long, longitude: Double?, latitude: Double?) =
        service.ytys_wechat_bind_account(username.orEmpty(), password.orEmpty(), deptId, longitude, latitude)

    fun ytysPublicKey() = service.ytys_public_key()

    fun ytysVersionPush() = service.ytys_version_push()

    //版本与机构
    fun ytysVersionDefault(deptId: Long) = service.ytys_version_default(deptId)

    /**
     * Calls the same service method as ytysVersionDefault with the same argument.
     */
    fun ytysVersiondDefault(deptId: Long) = service.ytys_version_default(deptId)

    fun ytysVersionDetails(deptId: Long, versionId: Long) = service.ytys_version_details(deptId, versionId)

    fun ytysVersiondList(deptId: Long, versionId: Long) = service.ytys_version_list(deptId, versionId)

    fun ytysDeptListPath() = service.ytys_dept_list()

    fun ytysUserUpdatePath(parts: MutableList<MultipartBody.Part>) = service.ytys_user_updata(parts)

    fun ytysFeedBack(parts: MutableList<MultipartBody.Part>) = service.ytys_feed_back(parts)

    //分类
    fun ytysClassLastList(type: String) = service.ytys_class_last_list(type)

    fun ytysClassTree(type: String) = service.ytys_class_tree(type)

    fun ytysGCClassTree() = service.ytys_gc_class_tree()

    //资源
    fun ytysResourceSearch(page: Int, size: Int, search: String) = service.ytys_resource_search(page, size, search)

    fun ytysGCResourceSearchPath(page: Int, size: Int, search: String) =
        service.ytys_gc_resource_search(page, size, search)

    fun ytysResourceClass(page: Int, size: Int, classId: Long) = service.ytys_resource_class(page, size, classId)

    fun ytysResourceCarousel(page: Int, size: Int, carouselId: Long, customized: Boolean) =
        service.ytys_resource_carousel(page, size, carouselId, customized)

    fun ytysThematicList(page: Int, size: Int, thematicId: Long) = service.ytys_thematic_list(page, size, thematicId)

    fun ytysThematicGet(id: Long) = service.ytys_thematic_get_list(id)

    fun ytysSpecialList(page: Int, size: Int, fixed: Boolean) = service.ytys_special_list(page, size, fixed)

    fun ytysResourceAnchor(page: Int, size: Int, author: Long) = service.ytys_resource_anchor(page, size, author)

    fun ytysHotWord(size: Int) = service.ytys_hot_word(size)

    fun ytysMyLike(size: Int) = service.ytys_my_like(size)

    fun ytysLibraryRank(page: Int, size: Int) = service.ytys_library_rank(page, size)

    fun ytysPlatformRank(page: Int, size: Int) = service.ytys_platform_rank(page, size)

    fun ytysResourceNewest(page: Int, size: Int, type: String) = service.ytys_newest(page, size, type)

    fun ytysRecommendRed(page: Int, size: Int, type: String) = service.ytys_recommend_red(page, size, type)

    fun ytysResourceToday() = service.ytys_resource_today()

    fun ytysCarouselList() = service.ytys_carousel_list()

    fun ytysTweetsPage(page: Int, size: Int) = service.ytys_tweets_page(page, size)

    fun ytysBookDetail(bookId: Long, longitude: Double, latitude: Double) =
        service.ytys_book_detail(bookId, longitude, latitude)

    //章节
    fun ytysSequelList(page: Int, size: Int, history: Boolean, order: String, resourceId: String, type: String) =
        service.ytys_sequel_list(page, size, history, order, resourceId, type)

    fun ytysSequelGetList(id: Long) = service.ytys_sequel_get_list(id)

    //动态
    fun ytysNewsChannels() = service.ytys_news_channels()

    /**
     * The service takes page and size first and channelId last, so the arguments are reordered
     * here, while callers pass channelId first.
     */
    fun ytysNewsChannel(channelId: Int, page: Int, size: Int) = service.ytys_news_channel_page(page, size, channelId)

    //党史
    fun ytysPartHistoryList(page: Int, size: Int, begin: String, end: String) =
        service.ytys_part_history_list(page, size, begin, end, AppManger().deptId)

    fun ytysPartHistoryOne(page: Int, size: Int, date: String) =
        service.ytys_part_history_one(page, size, date, AppManger().deptId)

    //收藏
    fun ytysCollectList(page: Int, size: Int, type: String) = service.ytys_collection_list(page, size, type)

    fun ytysCollectSearch(page: Int, size: Int, type: String, search: String) =
        service.ytys_collect_search(page, size, type, search)

    /**
     * The map is sent as given; its keys and value types are not checked here.
     */
    fun ytysCollectInsert(map: MutableMap<String, Any>) = service.ytys_collectioninsert(map)

    /**
     * toMutableList copies the ids, so the caller's own list is not handed to the service.
     */
    fun ytysCollectDelete(ids: List<Long>) = service.ytys_collection_delete(ids.toMutableList())

    fun ytysCollectAllDelete() = service.ytys_collection_all_delete()

    //收听历史
    fun ytysHistoryList(page: Int, size: Int, type: String) = service.ytys_history_list(page, size, type)

    fun ytysHistoryInsert(map: MutableMap<String, Any>) = service.ytys_history_insert(map)

    /**
     * History deletes take String ids in an ArrayList and pass that same list on. Collection
     * deletes take Long ids and pass a copy.
     */
    fun ytysHistoryDelete(ids: ArrayList<String>) = service.ytys_history_delete(ids)

    fun ytysAllHistoryDelete() = service.ytys_all_history_delete()

    //笔记
    fun ytysNotesSave(map: MutableMap<String, Any>) = service.ytys_notes_save(map)

    fun ytysNotesPage(page: Int, size: Int, resourceId: Long) = service.ytys_notes_page(page, size, resourceId)

    fun ytysNotesResource(page: Int, size: Int) = service.ytys_notes_resourcelist(page, size)

    fun ytysNotesDetail(sequelId: Long) = service.ytys_notes_detail(sequelId)

    //评论
    fun ytysCommentPage(page: Int?, size: Int?, resourceId: Long?) = service.ytys_comment_page(page, size, resourceId)

    fun ytysRecommendLast(resourceId: Long?) = service.ytys_comment_last(resourceId)

    fun ytysCommentInsert(map: MutableMap<String, Any>) = service.ytys_comment_insert(map)

    fun ytysCommentLike(id: Long?) = service.ytys_comment_like(id)

    fun ytysCommentUnlike(id: Long?) = service.ytys_comment_unlike(id)

    //签到与报告
    fun ytysSignedSigned() = service.ytys_signed_signed()

    fun ytysSignedInsert() = service.ytys_signed_insert()

    fun ytysSignedList(begin: String, end: String) = service.ytys_signed_list(begin, end)

    fun ytysReportStudy() = service.ytys_report_study()

    fun ytysWeekStudy() = service.ytys_week_study()

    fun ytysReportWeekDuration() = service.ytys_week_duration()

    fun ytysReportMaxDuration() = service.ytys_max_duration()

    //扫码
    fun ytysQrCodeBookDetails(id: Long?, ciphertext: String, deptId: Long?, code: String?, versionId: Long?) =
        service.ytys_qr_code_rook_details(id, ciphertext, deptId, code.orEmpty(), versionId)

    fun ytysQrCodeBookChapter(
        page: Int, size: Int, id: Long?, ciphertext: String, deptId: Long?, code: String?, versionId: Long?
    ) = service.ytys_qr_code_rook_chapter(page, size, id, ciphertext, deptId, code.orEmpty(), versionId)

    fun ytysQrCodeChapterDetail(id: Long?, ciphertext: String, deptId: Long?, code: String?, versionId: Long?) =
        service.ytys_qr_code_chapter_detail(id, ciphertext, deptId, code.orEmpty(), versionId)

    //馆藏
    fun ytysGCSettingConfig() = service.ytys_gc_setting_config()

    fun ytysGcResource(page: Int, size: Int) = service.ytys_gc_all_resource(page, size)

    fun ytysGcResourceClass(page: Int, size: Int, classId: Long) = service.ytys_gc_class_resource(page, size, classId)

    fun ytysGcResourceImage(id: Long) = service.ytys_gc_class_resource_image(id)

    /**
     * Takes the same parameters as ytysSequelList but calls the gc sequel endpoint.
     */
    fun ytysGCSequelList(page: Int, size: Int, history: Boolean, order: String, resourceId: String, type: String) =
        service.ytys_gc_sequel_list(page, size, history, order, resourceId, type)

    fun ytysGCSequelGetList(id: Long) = service.ytys_gc_sequel_get_list(id)

    fun ytysGcCollectList(page: Int, size: Int) = service.ytys_gc_collection_list(page, size)

    fun ytysGCCollectSearch(page: Int, size: Int, search: String) = service.ytys_gc_search_list(page, size, search)

    fun ytysGcCollectInsert(map: MutableMap<String, Any>) = service.ytys_gc_collectioninsert(map)

    fun ytysGcCollectDelete(ids: List<Long>) = service.ytys_gc_collection_delete(ids.toMutableList())

    fun ytysGcCollectAllDelete() = service.ytys_gc_collection_all_delete()

    fun ytysGcHistoryList(page: Int, size: Int, type: String) = service.ytys_gc_history_list(page, size, type)

    fun ytysGCHistoryInsert(map: MutableMap<String, Any>) = service.ytys_gc_history_insert(map)

    fun ytysGcHistoryDelete(ids: ArrayList<String>) = service.ytys_gc_history_delete(ids)

    fun ytysAllGcHistoryDelete() = service.ytys_gc_all_history_delete()

    fun ytysGCNotesSave(map: MutableMap<String, Any>) = service.ytys_gc_notes_save(map)

    fun ytysGCNotesPage(page: Int, size: Int, resourceId: Long) = service.ytys_gc_notes_page(page, size, resourceId)

    fun ytysGCNotesResource(page: Int, size: Int) = service.ytys_gc_notes_resourcelist(page, size)

    fun ytysGCNotesDetail(sequelId: Long) = service.ytys_gc_notes_detail(sequelId)

    /**
     * Lives in the companion so it can be called without creating a Repository or its service.
     */
    companion object {
        /**
         * 登录失效（401）时回到登录页：交给 handlingHttpResponse 的 401 处理
         */
        fun handlingCheckToken(body: String?) {
            // Any exception from parsing, such as a body that is not JSON, is caught and becomes
            // null, so a malformed body is ignored.
            val error = try {
                // Parses into the raw ApiResponse class, so data stays untyped; only code is read
                // afterwards.
                GsonUtils.fromJson(body, ApiResponse::class.java)
            } catch (e: Exception) {
                null
            }
            // Only a code equal to HttpError.AUTHORIZATION_ERROR.code is handled. Any other code,
            // or a body that could not be parsed, returns without action. A no-op lambda is passed
            // as the second argument.
            if (error?.code == HttpError.AUTHORIZATION_ERROR.code) handlingHttpResponse(error, {})
        }
    }
}
