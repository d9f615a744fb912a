/*
 * Sends the home screen's network requests and holds MutableLiveData fields for their results.
 * Most request methods wrap a Repository call in launchOnIO and enqueue a callback object built
 * with this view model, so each method returns before any response exists. Two methods,
 * ytysResourceClassCopy and ytysNextThematicList, treat a caller's mutable list as a queue. They
 * remove its head, request data for that item, and hand the shortened list on so the next entry
 * can be processed later. A single lazily created Repository serves every call made by one
 * instance.
 */
package unnamed

import androidx.lifecycle.MutableLiveData
import com.pribenix.yuntulibrary.api.Repository
import com.pribenix.yuntulibrary.base.BaseViewModel
import com.pribenix.yuntulibrary.ui.entity.BookDetailsEntity
import com.pribenix.yuntulibrary.ui.entity.CarouseListEntity
import com.pribenix.yuntulibrary.ui.entity.ChapterEntity
import com.pribenix.yuntulibrary.ui.entity.CollectionEntity
import com.pribenix.yuntulibrary.ui.entity.HistoryItemEntity
import com.pribenix.yuntulibrary.ui.entity.HomeClassCopy
import com.pribenix.yuntulibrary.ui.entity.HomeClassSpecialListEntity
import com.pribenix.yuntulibrary.ui.entity.ReportBarChartEntity
import com.pribenix.yuntulibrary.ui.entity.ReportEntity
import com.pribenix.yuntulibrary.ui.entity.SearchEntity
import com.pribenix.yuntulibrary.ui.entity.SpecialEntityItem
import com.pribenix.yuntulibrary.ui.entity.SpecialGetEntity
import com.pribenix.yuntulibrary.ui.entity.SpecialItem
import com.pribenix.yuntulibrary.ui.entity.TreeViewEntityItem
import com.pribenix.yuntulibrary.utils.RouteUtils
import kotlin.jvm.internal.Ref

/**
 * 首页精选业务逻辑处理
 * ViewModel
 * */
class TabHomeViewModel : BaseViewModel() {

    /**
     * Built on first access and then reused, so every request method of this view model goes
     * through the same Repository object.
     */
    internal val repository: Repository by lazy { Repository() }

    //首页精选轮播图
    val mutableLiveData = MutableLiveData<CarouseListEntity>()
    /**
     * 首页精选轮播图请求
     * */
    fun ytysCarouselList() {
        // launchOnIO only schedules the enqueue. The result is delivered later to
        // CarouselListCallback, which is given this view model, so callers must observe LiveData
        // rather than expect data when this method returns.
        launchOnIO {
            repository.ytysCarouselList()
                .enqueue(CarouselListCallback(this@TabHomeViewModel))
        }
    }

    //首页精选我的喜好
    val myLikeLiveData = MutableLiveData<ArrayList<BookDetailsEntity>>()
    /**
     * 首页精选我的喜好请求
     * */
    fun ytysMyLike(pageSize: Int) {
        // pageSize goes to the repository unchanged, with no range check in this method.
        launchOnIO {
            repository.ytysMyLike(pageSize)
                .enqueue(TabHomeViewModelYtysMyLikeCallback(this@TabHomeViewModel))
        }
    }

    //首页精选图书馆排行榜
    val rankLiveData = MutableLiveData<ArrayList<BookDetailsEntity>>()
    /**
     * 首页精选图书馆排行榜请求
     * */
    fun ytysLibraryRank(pageId: Int, pageSize: Int) {
        // Arguments are passed in the same pageId, pageSize order the method receives them.
        launchOnIO {
            repository.ytysLibraryRank(
                pageId,
                pageSize
            )
                .enqueue(TabHomeViewModelYtysLibraryRankCallback(this@TabHomeViewModel))
        }
    }

    /**
     * 首页精选平台排行榜请求
     * */
    fun ytysPlatformRank(pageId: Int, pageSize: Int) {
        // Same arguments as ytysLibraryRank, but a different repository call and its own callback
        // type.
        launchOnIO {
            repository.ytysPlatformRank(
                pageId,
                pageSize
            )
                .enqueue(TabHomeViewModelYtysPlatformRankCallback(this@TabHomeViewModel))
        }
    }

    //首页精选分类
    val treeViewLiveData = MutableLiveData<ArrayList<TreeViewEntityItem>>()

    /**
     * 首页精选分类请求
     * */
    fun ytysClassTree() {
        // The class type is fixed to "AUDIO", so callers cannot ask for another tree type through
        // this method.
        launchOnIO {
            repository.ytysClassTree(
                "AUDIO"
            )
                .enqueue(ClassTreeCallback(this@TabHomeViewModel))
        }
    }

    // 四平方
    val gcTreeViewLiveData = MutableLiveData<ArrayList<TreeViewEntityItem>>()

    /**
     * 首页精选四平方分类请求
     * */
    fun ytysGCClassTree() {
        // Takes no type argument, unlike ytysClassTree, and answers through GcClassTreeCallback
        // instead of ClassTreeCallback.
        launchOnIO {
            repository.ytysGCClassTree()
                .enqueue(GcClassTreeCallback(this@TabHomeViewModel))
        }
    }

    //首页精选一级分类
    val classLastListLiveData = MutableLiveData<ArrayList<TreeViewEntityItem>>()
    /**
     * 首页精选一级分类请求
     * */
    fun ytysClassLastList() {
        // Also fixed to "AUDIO", matching ytysClassTree.
        launchOnIO {
            repository.ytysClassLastList("AUDIO")
                .enqueue(ClassLastListCallback(this@TabHomeViewModel))
        }
    }

    //首页精选分类与图书馆排行榜对应
    val classLiveData = MutableLiveData<SearchEntity>()

    //首页精选分类与图书馆排行榜对应
    val classLiveCopyData = MutableLiveData<HomeClassCopy>()
    /**
     * 首页精选分类资源请求
     * */
    fun ytysResourceClass(pageId: Int, pageSize: Int, classId: Long) {
        // The arguments keep the pageId, pageSize, classId order of this signature.
        // ytysGcResourceClass, by contrast, takes classId first and reorders it.
        launchOnIO {
            repository.ytysResourceClass(pageId, pageSize, classId)
                .enqueue(TabHomeViewModelYtysResourceClassCallback(this@TabHomeViewModel))
        }
    }

    /**
     * 首页精选分类资源请求
     * */
    fun ytysResourceClassCopy(list: ArrayList<HomeClassSpecialListEntity>) {
        // An empty list sends nothing. Otherwise the head entry is taken and removed before any
        // request. The now shorter list is passed to the follow-up call, so the caller's list
        // shrinks by one on each pass.
        if (list.isNotEmpty()) {
            val entry = list[0]
            list.removeAt(0)
            // Page size depends on classType: 0 uses RouteUtils.homeRsSize, 1 uses 3, 2 uses 4,
            // and any other value leaves it at 0. For example, an entry with classType 1 asks for
            // 3 items, and one with classType 7 asks for 0 and goes down the resources branch.
            var pageSize = 0
            when (entry.classType) {
                0 -> {
                    pageSize = RouteUtils.homeRsSize
                }

                1 -> {
                    pageSize = 3
                }

                2 -> {
                    pageSize = 4
                }
            }
            // Type 2 entries are special book lists: their thematic list is queried by
            // specialEntityItem's id. All other types are queried by tree's id as class resources.
            // A null id sends no request.
            if (2 == entry.classType) {
                // Always requests page 1. The size is boxed in a Ref.IntRef, a mutable int holder,
                // so the callee gets an object whose element it can read and change, not a plain
                // int.
                launchOnIO {
                    ytysResourceClassCopyThematic(
                        entry.specialEntityItem?.id, 1, Ref.IntRef().also { it.element = pageSize },
                        list,
                        entry
                    )
                }
            } else {
                // Handles classType 0, 1 and any unexpected value, again with page 1 and a boxed
                // size.
                launchOnIO {
                    ytysResourceClassCopyResources(
                        entry.tree?.id,
                        1,
                        Ref.IntRef().also { it.element = pageSize },
                        list,
                        entry
                    )
                }
            }
        }
    }

    //首页精选特色书单
    val specialLiveData = MutableLiveData<ArrayList<SpecialEntityItem>>()

    //固定的特色书单
    val specialFixedLiveData = MutableLiveData<ArrayList<SpecialEntityItem>>()
    /**
     * 首页精选特色书单请求
     * */
    fun ytysSpecialList(page: Int, size: Int, fixed: Boolean) {
        // The fixed flag is sent to the repository and also passed into the callback's constructor
        // alongside this view model.
        launchOnIO {
            repository.ytysSpecialList(
                page,
                size,
                fixed
            )
                .enqueue(TabHomeViewModelYtysSpecialListCallback(fixed, this@TabHomeViewModel))
        }
    }

    //首页精选专题下普通资源
    val thematicsLiveData = MutableLiveData<ArrayList<BookDetailsEntity>>()
    /**
     * 首页精选专题下普通资源请求
     * */
    fun ytysThematicList(page: Int, pageSize: Int, thematicId: Long) {
        // This overload passes only the view model to its callback, so the response carries no
        // link to a particular SpecialEntityItem.
        launchOnIO {
            repository.ytysThematicList(
                page,
                pageSize,
                thematicId
            )
                .enqueue(TabHomeViewModelYtysThematicListCallback(this@TabHomeViewModel))
        }
    }

    //首页精选专题下普通资源
    fun ytysThematicList(
        page: Int,
        pageSize: Int,
        thematicId: Long,
        specialEntity: SpecialEntityItem
    ) {
        // This overload gives the SpecialEntityItem to its callback, keeping the response paired
        // with the entity it was requested for.
        launchOnIO {
            repository.ytysThematicList(
                page,
                pageSize,
                thematicId
            )
                .enqueue(
                    TabHomeViewModelYtysThematicListSpecialCallback(
                        specialEntity,
                        this@TabHomeViewModel
                    )
                )
        }
    }

    /**
     * 首页精选专题下普通资源请求
     * */
    fun ytysNextThematicList(list: ArrayList<SpecialEntityItem>) {
        // Works the same way as ytysResourceClassCopy: an empty list does nothing, otherwise the
        // head is removed and its id is queried.
        if (list.isNotEmpty()) {
            val spec = list[0]
            list.removeAt(0)

            // Page 1 and size 4 are fixed. The callback receives the removed item and the
            // remaining list. For example, a three-item list requests the first item and hands on
            // a list of two.
            launchOnIO {
                repository.ytysThematicList(
                    1,
                    4,
                    spec.id
                )
                    .enqueue(
                        TabHomeViewModelYtysNextThematicListCallback(
                            spec,
                            this@TabHomeViewModel,
                            list
                        )
                    )
            }
        }
    }

    //首页精选收藏列表
    val collectListLiveData = MutableLiveData<ArrayList<HistoryItemEntity>>()
    //首页精选搜索结果
    val collectSearchLiveData = MutableLiveData<ArrayList<HistoryItemEntity>>()
    /**
     * 首页精选收藏列表请求
     * */
    fun ytysCollectList(pageId: Int) {
        // Page size is fixed to 20 and type to "AUDIO". Only pageId varies between calls.
        launchOnIO {
            repository.ytysCollectList(
                pageId, 20,
                "AUDIO"
            )
                .enqueue(CollectListCallback(this@TabHomeViewModel))
        }
    }

    /**
     * 首页精选收藏列表请求
     * */
    fun ytysGcCollectList(pageId: Int) {
        // The Gc variant keeps the page size of 20 but sends no type argument.
        launchOnIO {
            repository.ytysGcCollectList(
                pageId,
                20
            )
                .enqueue(GcCollectListCallback(this@TabHomeViewModel))
        }
    }

    //首页精选收藏删除
    val collectDeleteLiveData = MutableLiveData<List<Long>>()

    //全部删除
    val collectDeleteAllLiveData = MutableLiveData<Boolean>()

    /**
     * 首页精选收藏删除请求
     * */
    fun ytysCollectDelete(resourceId: List<Long>) {
        // The same id list is sent to the repository and stored in the callback, so the callback
        // knows which ids this request removed.
        launchOnIO {
            repository.ytysCollectDelete(resourceId)
                .enqueue(CollectDeleteCallback(this@TabHomeViewModel, resourceId))
        }
    }

    /**
     * 首页精选收藏删除请求
     * */
    fun ytysGcCollectDelete(resourceId: List<Long>) {
        // Same pattern as ytysCollectDelete, but through the Gc repository call and
        // GcCollectDeleteCallback.
        launchOnIO {
            repository.ytysGcCollectDelete(resourceId)
                .enqueue(GcCollectDeleteCallback(this@TabHomeViewModel, resourceId))
        }
    }

    /**
     * 首页精选收藏删除请求
     * */
    fun ytysCollectAllDelete() {
        // Sends no ids; this request removes all collection entries, not a chosen set.
        launchOnIO {
            repository.ytysCollectAllDelete()
                .enqueue(CollectAllDeleteCallback(this@TabHomeViewModel))
        }
    }

    /**
     * 首页精选收藏删除请求
     * */
    fun ytysGcCollectAllDelete() {
        // The Gc counterpart of ytysCollectAllDelete, also without ids.
        launchOnIO {
            repository.ytysGcCollectAllDelete()
                .enqueue(GcCollectAllDeleteCallback(this@TabHomeViewModel))
        }
    }

    /**
     * 首页精选收藏查询请求
     * */
    fun ytysCollectSearch(pageId: Int, search: String) {
        // The search text is passed as given, with no trimming or empty check, together with page
        // size 20 and type "AUDIO".
        launchOnIO {
            repository.ytysCollectSearch(
                pageId, 20,
                "AUDIO", search
            )
                .enqueue(CollectSearchCallback(this@TabHomeViewModel))
        }
    }

    /**
     * 首页精选收藏查询请求
     * */
    fun ytysGCCollectSearch(pageId: Int, search: String) {
        // The Gc search sends page size 20 and the text but no type.
        launchOnIO {
            repository.ytysGCCollectSearch(
                pageId, 20, search
            )
                .enqueue(GcCollectSearchCallback(this@TabHomeViewModel))
        }
    }

    //首页精选专题详情
    val thematicGetLiveData = MutableLiveData<SpecialGetEntity>()
    /**
     * 首页精选专题详情请求
     * */
    fun ytysThematicGet(id: Long) {
        // One thematic id per request. The result is handled by
        // TabHomeViewModelYtysThematicGetCallback.
        launchOnIO {
            repository.ytysThematicGet(id)
                .enqueue(TabHomeViewModelYtysThematicGetCallback(this@TabHomeViewModel))
        }
    }

    //首页精选轮播图
    val resourceCarouselLiveData = MutableLiveData<ArrayList<BookDetailsEntity>>()
    /**
     * 首页精选轮播图请求
     * */
    fun ytysResourceCarousel(
        page: Int,
        carouselId: Long,
        customized: Boolean
    ) {
        // Page size is fixed at 20. carouselId and customized are passed to the repository
        // unchanged.
        launchOnIO {
            repository.ytysResourceCarousel(
                page,
                20,
                carouselId,
                customized
            )
                .enqueue(TabHomeViewModelYtysResourceCarouselCallback(this@TabHomeViewModel))
        }
    }

    //首页精选智慧大脑的针对性推荐红色书库
    val recommendRedLiveData = MutableLiveData<ArrayList<BookDetailsEntity>>()
    /**
     * 首页精选智慧大脑的针对性推荐红色书库请求
     * */
    fun ytysRecommendRed(pageId: Int, pageSize: Int) {
        // Uses the type "READING", unlike the "AUDIO" sent by the other typed requests in this
        // class.
        launchOnIO {
            repository.ytysRecommendRed(
                pageId,
                pageSize,
                "READING"
            )
                .enqueue(TabHomeViewModelYtysRecommendRedCallback(this@TabHomeViewModel))
        }
    }

    //首页精选学习报告
    val reportWeekLiveData = MutableLiveData<ReportEntity>()
    /**
     * 首页精选学习报告请求
     * */
    fun ytysWeekStudy() {
        // Takes no parameters, so the request is the same on every call.
        launchOnIO {
            repository.ytysWeekStudy()
                .enqueue(TabHomeViewModelYtysWeekStudyCallback(this@TabHomeViewModel))
        }
    }

    //获取今日资源
    val resourceTodayLiveData = MutableLiveData<BookDetailsEntity>()
    //获取今日资源
    fun ytysResourceToday() {
        // Also parameterless. Each call enqueues a fresh request with a new callback instance.
        launchOnIO {
            repository.ytysResourceToday()
                .enqueue(TabHomeViewModelYtysResourceTodayCallback(this@TabHomeViewModel))
        }
    }

    //特色书单的获取
    val specialValueLiveData = MutableLiveData<SpecialItem>()

    //首页精选学习报告
    //本周学习时间
    val reportWeekDurationLiveData = MutableLiveData<ReportBarChartEntity>()
    //本周学习时间
    fun ytysReportWeekDuration() {
        // Parameterless like ytysWeekStudy, but answered through its own callback type.
        launchOnIO {
            repository.ytysReportWeekDuration()
                .enqueue(TabHomeViewModelYtysReportWeekDurationCallback(this@TabHomeViewModel))
        }
    }

    //中间菜单栏全部书库
    //最新
    val newestLiveData = MutableLiveData<ArrayList<BookDetailsEntity>>()
    //最新
    fun ytysResourceNewest(pageId: Int, pageSize: Int) {
        // Type "AUDIO" is fixed, while paging comes from the caller.
        launchOnIO {
            repository.ytysResourceNewest(
                pageId,
                pageSize,
                "AUDIO"
            )
                .enqueue(TabHomeViewModelYtysResourceNewestCallback(this@TabHomeViewModel))
        }
    }

    //中间菜单栏全部党课
    val deptLiveData = MutableLiveData<CollectionEntity>()

    /**
     * 全部党课请求
     * */
    fun ytysResourceDept(pageId: Int, pageSize: Int) {
        // Calls repository.ytysGcResource with the same arguments as ytysGcResource below. The two
        // methods differ only in the callback that receives the response.
        launchOnIO {
            repository.ytysGcResource(
                pageId, pageSize
            )
                .enqueue(TabHomeViewModelYtysResourceDeptCallback(this@TabHomeViewModel))
        }
    }


    //四平方全部资源
    val ytysGcResourceLiveData = MutableLiveData<CollectionEntity>()

    /**
     * 获取四平方全部资源请求
     * */
    fun ytysGcResource(pageId: Int, pageSize: Int) {
        // The same repository request as ytysResourceDept, answered through GcResourceCallback
        // instead.
        launchOnIO {
            repository.ytysGcResource(
                pageId, pageSize
            )
                .enqueue(GcResourceCallback(this@TabHomeViewModel))
        }
    }

    /**
     * 获取四平方分类资源请求
     * */
    fun ytysGcResourceClass(classId: Long, pageId: Int, pageSize: Int) {
        // classId comes first in this method's signature but is passed last to the repository,
        // after pageId and pageSize.
        launchOnIO {
            repository.ytysGcResourceClass(
                pageId, pageSize, classId
            )
                .enqueue(GcResourceClassCallback(this@TabHomeViewModel))
        }
    }

    //首页精选段落鉴赏第一条数据
    val ytyspartyHistoryOneLiveData = MutableLiveData<ArrayList<BookDetailsEntity>>()
    //首页精选段落鉴赏第一条数据
    fun ytysPartHistoryOne(date: String) {
        // Page 1 and size 20 are fixed. date is forwarded as a string without parsing.
        launchOnIO {
            repository.ytysPartHistoryOne(
                1,
                20,
                date
            ).enqueue(TabHomeViewModelYtysPartHistoryOneCallback(this@TabHomeViewModel))
        }
    }

    //首页精选段落鉴赏半小时的数据
    val sequelListLiveData = MutableLiveData<ChapterEntity>()
    //首页精选段落鉴赏半小时的数据
    fun ytysSequelList(
        page: Int,
        size: Int,
        history: Boolean,
        sortBy: String,
        resourceId: String,
        type: String
    ) {
        // All six arguments go to the repository in the given order. type is also passed to the
        // callback with this view model.
        launchOnIO {
            repository.ytysSequelList(
                page, size,
                history, sortBy,
                resourceId, type
            )
                .enqueue(TabHomeViewModelYtysSequelListCallback(type, this@TabHomeViewModel))
        }
    }
}
