/*
 * Collects the server endpoint paths and web page addresses the library app uses, as compile-time
 * string constants. Authentication endpoints sit under "/pretry/auth/v5", and the rest are built
 * by interpolating PROJECT ("/pretry/library/v5"), so changing PROJECT moves all of them at once.
 * Many features come in pairs, a plain path and a variant with "/collection" inserted after
 * PROJECT, and the GC or Gc names mark the variant. Segments in braces such as {page}, {size} and
 * {id} stay as literal text here and must be replaced before a request is sent.
 */
package com.pribenix.yuntulibrary.api

/**
 * A stateless singleton. Because each member is a const val, callers compile the value in
 * directly, so editing a path here only takes effect in code that is recompiled against it.
 */
object ApiPath {
    /** 获取公钥 */
    const val ytysPublicKey = "/pretry/auth/v5/rsa/get"
    /** APP登录接口 */
    const val ytysLoginPath = "/pretry/auth/v5/library/account/app"
    /** 微信登录 */
    const val ytysWechatApp = "/pretry/auth/v5/library/wechat/app"
    /** 微信绑定账号 */
    const val ytysWechatBindAccount = "/pretry/auth/v5/library/wechat/account/binding"
    /** 注销  */
    const val ytysLogOff = "/pretry/auth/v5/library/logout"
    /** 图书馆接口路径前缀 */
    const val PROJECT = "/pretry/library/v5"
    /**
     * Must end in a slash, because ytysLogoutPath appends "library/logout" with no separator.
     * Together they give "/pretry/auth/v5/library/logout", the same string as ytysLogOff.
     * It is declared before its use, which a constant initializer needs.
     */
    const val AUTH_PREFIX = "/pretry/auth/v5/"
    /** 退出账号 */
    const val ytysLogoutPath = "${AUTH_PREFIX}library/logout"
    /** 轮播列表 */
    const val ytysCarouselListPath = "$PROJECT/carousel/list"
    /** 分类 */
    const val ytysClassTreePath = "$PROJECT/class/tree"
    /** 最后级分类 */
    const val ytysClassLastListPath = "$PROJECT/class/childless/list"
    /** 提交反馈信息 */
    const val ytysFeedBackPath = "$PROJECT/feedback/insert"
    /** 图书列表 */
    const val ytysResourceSearchPath = "$PROJECT/resource/search/{page}/{size}"
    /** 总分类图书 */
    const val ytysResourceClassPath = "$PROJECT/resource/class/{page}/{size}"
    /** 我的点赞 */
    const val ytysMyLikePath = "$PROJECT/resource/guess/{size}"
    /** 优秀热点（分页） */
    const val ytysRecommendRedPath = "$PROJECT/resource/version/{page}/{size}"
    /** 图书分享最新 */
    const val ytysRecommendLastPath = "$PROJECT/resource/comment/last"
    /** 平台日热榜（分页） */
    const val ytysPlatformRankPath = "$PROJECT/resource/hottest/{page}/{size}"
    /** 图书库日热榜（分页） */
    const val ytysLibraryRankPath = "$PROJECT/resource/dept/hottest/{page}/{size}"
    /** 最新上架 */
    const val ytysResourceNewestPath = "$PROJECT/resource/newest/{page}/{size}"
    /** 今日重点 */
    const val ytysResourceTodayPath = "$PROJECT/resource/today"
    /** 轮播图书（分页） */
    const val ytysResourceCarouselPath = "$PROJECT/resource/carousel/{page}/{size}"
    /** 图书详情 */
    const val ytysBookDetailPath = "$PROJECT/resource/region/get/{id}"
    /** 版本列表 */
    const val ytysVersionListPath = "$PROJECT/version/list"
    /** 分页的评论 */
    const val ytysCommentPagePath = "$PROJECT/resource/comment/page/{page}/{size}"
    /** 新增点赞 */
    const val ytysCommentLikePath = "$PROJECT/resource/comment/like"
    /** 删除点赞 */
    const val ytysCommentUnlikePath = "$PROJECT/resource/comment/unlike"
    /** 最新版本 */
    const val ytysVersionDefaultPath = "$PROJECT/version/default"
    /** 评论 */
    const val ytysCommentInsertPath = "$PROJECT/resource/comment/insert"
    /** 开始阅读 */
    const val ytysVersionDetailsPath = "$PROJECT/version/detail"
    /** 章节列表 */
    const val ytysSequelListPath = "$PROJECT/sequel/page/{page}/{size}"
    /** 获取章节详情 */
    const val ytysSequelGetPath = "$PROJECT/sequel/get/{id}"
    /** 章节统计时间 */
    const val ytysStatisticsInsertPath = "$PROJECT/statistics/save"
    /** 章节统计时间 */
    const val ytysGCStatisticsInsertPath = "$PROJECT/collection/statistics/save"
    /** 最新版本 */
    const val ytysVersionPushPath = "$PROJECT/package/get"
    /** 获取笔记列表 */
    const val ytysNotesResourcePath = "$PROJECT/sequel/notes/last/{page}/{size}"
    /** 获取笔记列表 */
    const val ytysGCNotesResourcePath = "$PROJECT/collection/sequel/notes/last/{page}/{size}"
    /** 获取笔记列表详情 */
    const val ytysNotesPagePath = "$PROJECT/sequel/notes/page/{page}/{size}"
    /** 获取笔记列表详情 */
    const val ytysGCNotesPagePath = "$PROJECT/collection/sequel/notes/page/{page}/{size}"
    /** 保存笔记 */
    const val ytysNotesSavePath = "$PROJECT/sequel/notes/save"
    /** 保存笔记 */
    const val ytysGCNotesSavePath = "$PROJECT/collection/sequel/notes/save"
    /** 编辑笔记 */
    const val ytysNotesDetailPath = "$PROJECT/sequel/notes/detail"
    /** 编辑笔记 */
    const val ytysGCNotesDetailPath = "$PROJECT/collection/sequel/notes/detail"
    /** 保存阅读历史 */
    const val ytysHistoryInsertPath = "$PROJECT/sequel/history/save"
    /** 保存阅读历史 */
    const val ytysGCHistoryInsertPath = "$PROJECT/collection/sequel/history/save"
    /** 阅读历史 */
    const val ytysHistoryListPath = "$PROJECT/sequel/history/page/{page}/{size}"
    /** 阅读历史 */
    const val ytysGcHistoryListPath = "$PROJECT/collection/sequel/history/page/{page}/{size}"
    /** 删除 */
    const val ytysHistoryDeletePath = "$PROJECT/sequel/history/delete"
    /** 删除 */
    const val ytysGcHistoryDeletePath = "$PROJECT/collection/sequel/history/delete"
    /** 获取党部列表 */
    const val ytysDeptListPath = "$PROJECT/organization/user/list"
    /** 获取图片作为使用 */
    const val ytysGcResourceAllPath = "$PROJECT/collection/resource/dept/{page}/{size}"
    /** 获取图片作为使用 */
    const val ytysGcResourceClassPath = "$PROJECT/collection/resource/class/{page}/{size}"
    /** 获取图书详情作为使用 */
    const val ytysGcResourceImagePath = "$PROJECT/collection/resource/get/{id}"
    /**
     * The collection form of ytysSequelGetPath, and it keeps the same {id} segment.
     */
    const val ytysGCSequelGetPath = "$PROJECT/collection/sequel/get/{id}"
    /**
     * The collection form of ytysClassTreePath, with no placeholders.
     */
    const val ytysGCClassTreePath = "$PROJECT/collection/class/tree"
    /**
     * The collection form of ytysSequelListPath, paged by {page} and {size}.
     */
    const val ytysGCSequelListPath = "$PROJECT/collection/sequel/page/{page}/{size}"
    /**
     * The collection form of ytysResourceSearchPath, with the same paging segments.
     */
    const val ytysGCResourceSearchPath = "$PROJECT/collection/resource/search/{page}/{size}"
    /**
     * Paged favourites list. Its collection form, ytysGcCollectListPath, follows directly after
     * it.
     */
    const val ytysCollectListPath = "$PROJECT/resource/collect/page/{page}/{size}"
    /** 收藏的图片列表 */
    const val ytysGcCollectListPath = "$PROJECT/collection/resource/collect/page/{page}/{size}"
    /**
     * Paged search within favourites. Its collection form is ytysGCCollectSearchPath.
     */
    const val ytysCollectSearchPath = "$PROJECT/resource/collect/search/{page}/{size}"
    /** 搜索收藏的图片 */
    const val ytysGCCollectSearchPath = "$PROJECT/collection/resource/collect/search/{page}/{size}"
    /**
     * Ends in "delete", which removes single favourites. ytysCollectAllDeletePath differs only by
     * a trailing "s".
     */
    const val ytysCollectDeletePath = "$PROJECT/resource/collect/delete"
    /**
     * The collection form of ytysCollectDeletePath.
     */
    const val ytysGcCollectDeletePath = "$PROJECT/collection/resource/collect/delete"
    /**
     * Ends in "deletes", one letter away from ytysCollectDeletePath, so the two are easy to swap
     * by mistake.
     */
    const val ytysCollectAllDeletePath = "$PROJECT/resource/collect/deletes"
    /**
     * The collection form of ytysCollectAllDeletePath.
     */
    const val ytysGcCollectAllDeletePath = "$PROJECT/collection/resource/collect/deletes"
    /**
     * Adds a favourite. Its collection form is on the next line.
     */
    const val ytysCollectInsertPath = "$PROJECT/resource/collect/save"
    const val ytysGcCollectInsertPath = "$PROJECT/collection/resource/collect/save"
    /**
     * The path segment is "author", whatever the constant name says. Always use the path string
     * when matching server routes.
     */
    const val ytysResourceAnchorPath = "$PROJECT/resource/author/{page}/{size}"
    /**
     * Paged tweet list under "tweet/page", with no resource segment.
     */
    const val ytysTweetsPagePath = "$PROJECT/tweet/page/{page}/{size}"
    /**
     * Resource list under "resource/thematic". It is a different route from ytysSpecialListPath,
     * which uses "thematic/page".
     */
    const val ytysThematicListPath = "$PROJECT/resource/thematic/{page}/{size}"
    /**
     * The plural name maps to ".../news/channel" with no paging. The singular-named
     * ytysNewsChannelPath is the paged one.
     */
    const val ytysNewsChannelsPath = "$PROJECT/alibaba/news/channel"
    /**
     * Paged news items under the same "alibaba/news" prefix as ytysNewsChannelsPath.
     */
    const val ytysNewsChannelPath = "$PROJECT/alibaba/news/page/{page}/{size}"
    const val ytysUserUpdatePath = "$PROJECT/user/update"
    /** 删除全部阅读历史 */
    const val ytysAllHistoryDeletePath = "$PROJECT/sequel/history/deletes"
    /**
     * Collection-only settings content. There is no plain counterpart in this object.
     */
    const val ytysGCSettingConfigPath = "$PROJECT/collection/setting/content"
    /**
     * Has no {id} segment, unlike ytysBookDetailPath, so the path itself carries no book
     * identifier.
     */
    const val ytysQrCodeBookDetails = "$PROJECT/qr-code/resource/get"
    /**
     * Paged chapter list under the "qr-code" prefix, which parallels ytysSequelListPath.
     */
    const val ytysQrCodeBookChapter = "$PROJECT/qr-code/sequel/page/{page}/{size}"
    /**
     * Like ytysQrCodeBookDetails, it carries no identifier in the path.
     */
    const val ytysQrCodeChapterDetail = "$PROJECT/qr-code/sequel/get"
    /**
     * Paged "party/resource/today" list. It shares the "party/resource" prefix with
     * ytysPartHistoryListPath.
     */
    const val ytysPartHistoryOnePath = "$PROJECT/party/resource/today/{page}/{size}"
    /**
     * The collection form of ytysAllHistoryDeletePath, ending in "deletes".
     */
    const val ytysAllGcHistoryDeletePath = "$PROJECT/collection/sequel/history/deletes"
    /**
     * Paged thematic list. Single items come from ytysThematicGetPath.
     */
    const val ytysSpecialListPath = "$PROJECT/thematic/page/{page}/{size}"
    /**
     * Fetches one thematic entry by the {id} segment.
     */
    const val ytysThematicGetPath = "$PROJECT/thematic/get/{id}"
    const val ytysPartHistoryListPath = "$PROJECT/party/resource/memoir/{page}/{size}"
    /**
     * Ends in "week". ytysReportWeekDurationPath differs only by a trailing "s".
     */
    const val ytysReportWeekPath = "$PROJECT/report/statistics/week"
    /**
     * Ends in "weeks", one letter away from ytysReportWeekPath.
     */
    const val ytysReportWeekDurationPath = "$PROJECT/report/statistics/weeks"
    /**
     * Same "report/statistics" prefix, with the "max" route.
     */
    const val ytysReportMaxDurationPath = "$PROJECT/report/statistics/max"
    /**
     * Same prefix, with the "total" route, despite the Study name.
     */
    const val ytysReportStudyPath = "$PROJECT/report/statistics/total"
    /** 签到 - 是否签到 */
    const val ytysSignedSignedPath = "$PROJECT/signed/history/get"
    /**
     * Lists sign-in history. It shares the "signed/history" prefix with the get and save routes
     * around it.
     */
    const val ytysSignedListPath = "$PROJECT/signed/history/list"
    /**
     * Records a sign-in. The get route above only reads the sign-in state.
     */
    const val ytysSignedInsertPath = "$PROJECT/signed/history/save"

    /// 用户协议
    const val Service_Agreement =
        "http://android.vendor.example/user_agreement.html"
    /// 隐私协议
    const val Privacy_Policy =
        "http://privacy.vendor.example/privacy_policy.html"
    ///关于我们
    const val About_Me = "https://web.vendor.example/aboutUs"
    /// 网站ICP备案信息
    const val ICP_URL = "https://beian.miit.gov.cn/#/home"
}
