/*
 * Builds a home tab made of a banner carousel, four resource icons, recommended-reading and letter
 * grids, a party history list, special topic sections and a paged list of category sections.
 * postApi sends the first requests through the view models, and the observers registered in
 * observeViewModel fill the adapters and chain the follow-up requests: news channel to news list,
 * special types to thematic lists, party history to its sequel chapters, and the category list to
 * batched resource loads. The category paging state is shared between observers and listeners.
 * classLastList is the queue still to load, classLastListCopy holds the results of the batch in
 * progress, and classPageId chooses whether a finished batch replaces or extends the list.
 * Pull-to-refresh resets this state, and load-more advances it.
 */
package com.pribenix.yuntulibrary.ui.fragment

import android.os.Bundle
import android.view.View
import android.widget.ImageView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.viewpager.widget.ViewPager

import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.ObjectUtils
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.youth.banner.BannerConfig
import com.youth.banner.listener.OnBannerListener
import com.pribenix.yuntulibrary.base.BaseFragment
import com.pribenix.yuntulibrary.databinding.FragmentTabTeachingHomeBinding
import com.pribenix.yuntulibrary.event.ResourceTypeEnum
import com.pribenix.yuntulibrary.interfaces.OnItemClickListener
import com.pribenix.yuntulibrary.ui.activity.BannerSpecialDetailsActivity
import com.pribenix.yuntulibrary.ui.activity.BookDetailsActivity
import com.pribenix.yuntulibrary.ui.activity.BookPlayerActivity
import com.pribenix.yuntulibrary.ui.activity.HeardActivity
import com.pribenix.yuntulibrary.ui.activity.NewBookRankListActivity
import com.pribenix.yuntulibrary.ui.activity.RankDetailsActivity
import com.pribenix.yuntulibrary.ui.activity.RecommendedCentennialJourneyActivity
import com.pribenix.yuntulibrary.ui.activity.RecommendedReadingActivity
import com.pribenix.yuntulibrary.ui.activity.RecommendedTweetsActivity
import com.pribenix.yuntulibrary.ui.activity.SearchActivity
import com.pribenix.yuntulibrary.ui.activity.SpecialDetailViewActivity
import com.pribenix.yuntulibrary.ui.activity.SpecialViewTeacherClassActivity
import com.pribenix.yuntulibrary.ui.activity.WebViewActivity
import com.pribenix.yuntulibrary.ui.entity.BookDetailsEntity
import com.pribenix.yuntulibrary.ui.entity.CarouseListEntity
import com.pribenix.yuntulibrary.ui.entity.CarouseListEntityItem
import com.pribenix.yuntulibrary.ui.entity.ChapterItemEntity
import com.pribenix.yuntulibrary.ui.entity.HomeClassSpecialListEntity
import com.pribenix.yuntulibrary.ui.entity.SpecialEntityItem
import com.pribenix.yuntulibrary.ui.weight.CollectionResourcesView
import com.pribenix.yuntulibrary.ui.weight.ViewUtils
import com.pribenix.yuntulibrary.utils.AppManger
import com.pribenix.yuntulibrary.utils.GlideImageLoader
import com.pribenix.yuntulibrary.utils.GlideUtil
import com.pribenix.yuntulibrary.utils.NumberHelp
import com.pribenix.yuntulibrary.viewmodel.BookDetailViewModel
import com.pribenix.yuntulibrary.viewmodel.PartyHistoryViewModel

import kotlin.jvm.JvmStatic

import unnamed.HomeAdapter
import unnamed.HomeHeardReadingAdapter
import unnamed.HomeRecommendedReadingAdapter
import unnamed.HomeSpecialAdapter
import unnamed.PartyHistoryAdapter
import unnamed.TabHomeViewModel

/**
 * Acts as its own item click listener (a fixed switch on position), as the banner click listener,
 * and as a page change listener whose callbacks are empty.
 */
class TabBookStoreTeachingFragment: BaseFragment<FragmentTabTeachingHomeBinding>(),
    OnItemClickListener,
    OnBannerListener,
    ViewPager.OnPageChangeListener {

    /**
     * Created at most once, on the first non-empty resource answer; isInitialized is checked
     * before creating it.
     */
    private lateinit var collectionResourcesView: CollectionResourcesView
    /**
     * Stays null if no activity is attached when initUI runs, so every later use goes through ?.
     */
    private var homeAdapter: HomeAdapter? = null
    /**
     * Index into specialTypeList of the type whose thematic answer is expected next; it only moves
     * between 0 and 1.
     */
    private var specialTypePosition = 0 //专题类型

    /**
     * Replaced by each banner answer; OnBannerClick indexes it with the clicked banner position.
     */
    private var bannerList = ArrayList<CarouseListEntityItem>()

    private val viewModel = TabHomeViewModel()
    private val bookViewModel = BookDetailViewModel()

    /**
     * A value of 1 makes a finished batch replace the adapter data, and higher values append it.
     * It is reset to 1 by refresh and by each new category list, and raised by load-more.
     */
    private var classPageId = 1 //分类加载页数
    /**
     * Queue of category entries not yet requested; postResourceApi takes up to six from its front
     * at a time.
     */
    private var classLastList = ArrayList<HomeClassSpecialListEntity>()
    private var specialTypeList = ArrayList<SpecialEntityItem>()
    /**
     * Special types paired with their thematic lists, in answer order; refresh clears it.
     */
    private var bookDetailsList = ArrayList<HomeClassSpecialListEntity>()
    /**
     * Entries of the current batch whose data has arrived; it is flushed into homeAdapter once the
     * batch ends.
     */
    private var classLastListCopy = ArrayList<HomeClassSpecialListEntity>()

    private val homePartyHistoryAdapter = PartyHistoryAdapter(true) //党史速览列表
    private val partHistoryViewModel = PartyHistoryViewModel()
    /**
     * Computed once when the fragment object is constructed, so the party history request keeps
     * using that value for the fragment's lifetime.
     */
    private var todayTime: String? = NumberHelp().getTestTime_(System.currentTimeMillis())
    private val bookDetailViewModel = BookDetailViewModel()
    /**
     * Party history items; the first item's id drives both the sequel request and the player
     * launch.
     */
    private var bookDetailsEntity: MutableList<BookDetailsEntity> = mutableListOf()

    private val homeSpecialAdapter = HomeSpecialAdapter() //专题一级
    private val homeSpecialRecommendedReadingAdapter = HomeRecommendedReadingAdapter() //专题推荐阅读
    private val homeHeardReadingAdapter = HomeHeardReadingAdapter() //听见来信

    override fun initUI() {
        // The adapter is only created when an activity is attached.
        homeAdapter = activity?.let { HomeAdapter() }

        binding!!.appTitle.ivTitleBack.visibility = View.GONE
        binding!!.rvHome.adapter = homeAdapter

        binding!!.appTitle.tvTitle.let { setTitleName(it) }
        binding!!.viewBanner.banner.setIndicatorGravity(BannerConfig.CENTER)

        //设置党史速览
        binding!!.viewBanner.rvPartyHistory.adapter = homePartyHistoryAdapter
        //专题适配器
        binding!!.viewBanner.rvSpecial.adapter = homeSpecialAdapter
        //推荐阅读适配器
        binding!!.viewBanner.rvRecommendedReading.layoutManager = GridLayoutManager(context, 3)
        binding!!.viewBanner.rvRecommendedReading.adapter = homeSpecialRecommendedReadingAdapter
        //听见来信
        binding!!.viewBanner.rvHeardReading.layoutManager = GridLayoutManager(context, 3)
        binding!!.viewBanner.rvHeardReading.adapter = homeHeardReadingAdapter
    }

    override fun onResume() {
        super.onResume()
        //更新搜索信息
        var searchHistoryList = AppManger().getSearchHistoryList()
        if (ObjectUtils.isNotEmpty(searchHistoryList)) {
            //倒序数组
            searchHistoryList.reverse()
            binding!!.viewBanner.tvSearch.text = searchHistoryList[0].name
        }
    }

    /**
     * Also called again by pull-to-refresh. The party history and category requests are posted to
     * rvPartyHistory, so they run on the main thread 500 ms after the other requests have been
     * sent.
     */
    override fun postApi() {
        //banner列表
        viewModel.ytysCarouselList()
        //获取新闻分类
        bookViewModel.ytysNewsChannels()
        //获取轮播下的4个资源
        viewModel.ytysResourceDept(1,4)
        //获取推荐阅读
        viewModel.ytysRecommendRed(1,9)
        //获取专题分类列表
        viewModel.ytysSpecialList(classPageId, 10, false)

        //延迟获取党史速览和首页分类最后一级
        binding!!.viewBanner.rvPartyHistory.postDelayed({
            //获取党史速览
            if (todayTime != null) partHistoryViewModel.ytysPartHistoryOne(todayTime!!)
            //获取首页分类最后一级
            viewModel.ytysClassLastList()
        }, 500)
    }

    /**
     * Gives the base class the id of the title bar's root view.
     */
    override fun setTitleView(): Int {
        return binding!!.appTitle.appTitle.id
    }

    /**
     * Every observer uses the fragment as lifecycle owner, so answers are only delivered while it
     * is active.
     */
    override fun observeViewModel() {
        //推荐阅读数据
        viewModel.recommendRedLiveData.observe(this) {
            homeSpecialRecommendedReadingAdapter.setNewData(it)
        }
        //获取新闻分类
        bookViewModel.newsNewsChannelsLiveData.observe(this) {
            // Only the first channel is used, loading page 1 with six items for the letter grid.
            if (ObjectUtils.isNotEmpty(it)) {
                //获取新闻
                bookViewModel.ytysNewsChannel(it[0].id, 1, 6)
            }
        }
        //获取专题类型
        viewModel.specialLiveData.observe(this) {
            // A new type list restarts the chain at position 0 and asks for the first type's
            // thematic list.
            if (ObjectUtils.isNotEmpty(it)) {
                specialTypeList = it
                specialTypePosition = 0
                viewModel.ytysThematicList(1, 1, it[0].id)
            }
        }
        //获取对应数据
        viewModel.thematicsLiveData.observe(this) {
            //解析数据
            var specialEntityItem: SpecialEntityItem = specialTypeList[specialTypePosition]
            // The answer is attached to the type object itself before it is wrapped with class
            // type 2.
            specialEntityItem.list = it
            bookDetailsList.add(HomeClassSpecialListEntity(specialEntityItem, 2))
            // Only the first two special types are loaded, one after another: the request for type
            // 1 is sent only after type 0's answer arrives, so each response matches
            // specialTypePosition. The list is shown once the last answer is stored.
            if (specialTypePosition < 1) {
                specialTypePosition++
                if (specialTypeList.size > specialTypePosition) {
                    viewModel.ytysThematicList(1, 1, specialTypeList[specialTypePosition].id)
                } else {
                    // Reached when only one special type exists: after its answer the position
                    // becomes 1, and a size of 1 is not greater than 1, so the section shows with
                    // one entry.
                    binding!!.viewBanner.rlSpecial.visibility = View.VISIBLE
                    homeSpecialAdapter.setNewData(bookDetailsList)
                }
            } else {
                // Reached after the second type's answer, so the section shows with two entries.
                binding!!.viewBanner.rlSpecial.visibility = View.VISIBLE
                homeSpecialAdapter.setNewData(bookDetailsList)
            }
        }
        //党史速览
        partHistoryViewModel.ytyspartyHistoryOneLiveData.observe(this) {
            // Replaces the previous items rather than adding to them.
            bookDetailsEntity.clear()
            bookDetailsEntity.addAll(it)
            // With no items, no sequel request is sent and the list keeps its previous chapters.
            // Otherwise the request asks for page 1 with 20 items, in "ASC" order and "AUDIO"
            // type, for the first item's id.
            if (bookDetailsEntity.isNotEmpty()) bookDetailViewModel.ytysSequelList(
                1,
                20,
                true,
                "ASC",
                bookDetailsEntity[0].id.toString(),
                "AUDIO"
            )
        }
        //根据id查找续集
        bookDetailViewModel.sequelListLiveData.observe(this) {
            var chapterList = it.page.list as ArrayList<ChapterItemEntity>
            // Shows at most three chapters; for example, 20 chapters become the first 3, copied
            // into a new ArrayList so the adapter does not hold a subList view of the answer.
            if (chapterList.size > 3) {
                homePartyHistoryAdapter.setNewData(ArrayList(chapterList.subList(0, 3)))
            } else {
                homePartyHistoryAdapter.setNewData(chapterList)
            }
        }
        //轮播图数据
        viewModel.mutableLiveData.observe(this) {
            setBannerViewGroup(it)
        }
        //获取轮播下的4个资源
        viewModel.deptLiveData.observe(this) {
            // An empty answer leaves the icon frame unchanged.
            if (it.list.isNotEmpty()) {
                //替换轮播下的四个图标
                if (!this::collectionResourcesView.isInitialized) {
                    collectionResourcesView = CollectionResourcesView(requireContext())
                    binding!!.viewBanner.frameCollectionResources.visibility = View.VISIBLE
                    ViewUtils.replaceView(
                        binding!!.viewBanner.frameCollectionResources,
                        collectionResourcesView
                    )
                }
                collectionResourcesView.setUIData(it.list, false)
            }
        }
        //获取全部分类最后一级
        viewModel.classLastListLiveData.observe(this) {
            // Each new category list starts a full reload: the page is reset, and both the queue
            // and the pending results are emptied.
            classPageId = 1
            //获取分类最后一级数量
            classLastList.clear()
            classLastListCopy.clear()

            if (it.isNotEmpty()) {
                //解析数据
                val size = it.size
                if (size > 0) {
                    // The counter wraps after 1, so entries alternate between types 0 and 1; for
                    // example, four entries get 0, 1, 0, 1.
                    var classType = 0 //0书籍2专题
                    for (index in 0 until size) {
                        if (classType > 1) classType = 0
                        classLastList.add(HomeClassSpecialListEntity(it[index], classType))
                        classType++
                    }
                }
            }
            //获取数据
            postResourceApi()
        }
        //获取分类数据
        viewModel.classLiveCopyData.observe(this) {
            //解析数据
            val classItem = it.homeClassSpecialListEntity
            // Type 2 entries receive the loaded list as their special item's list, and all others
            // receive it as their tree's books.
            if (classItem.classType == 2) {
                classItem.specialEntityItem?.list = it.list
                classItem.specialEntityItem?.let { it1 -> HomeClassSpecialListEntity(it1, classItem.classType) }
            } else {
                classItem.tree?.books = it.list
                classItem.tree?.let { it1 -> HomeClassSpecialListEntity(it1, classItem.classType) }
            }
            // The entry object itself is updated and collected. While the answer still carries a
            // non-empty allList, those entries are sent back through ytysResourceClassCopy, and
            // the batch reaches the adapter only when an answer arrives with allList null or
            // empty.
            classLastListCopy.add(classItem)

            //没有剩余数据时刷新列表
            if (it.allList.isNullOrEmpty()) {
                // The first page replaces the adapter data, and the collected list is emptied for
                // the next batch.
                if (classPageId == 1){
                    homeAdapter?.setNewData(classLastListCopy)
                    classLastListCopy.clear()
                    return@observe
                }

                // Later pages are appended to the entries already shown.
                homeAdapter?.addData(classLastListCopy)
                classLastListCopy.clear()
                return@observe
            }

            //比对所有集集合，找出对应的数据
            viewModel.ytysResourceClassCopy(it.allList)
        }

        //听见来信
        bookViewModel.newsListLiveData.observe(this) {
            homeHeardReadingAdapter.setNewData(it)
        }
    }

    /**
     * setNoMoreData returns the layout, so smart is non-null exactly when the queue is empty; the
     * footer then reports no more data and nothing is requested. Otherwise up to six entries are
     * copied, removed from the queue with removeAll, which matches by equals, and requested as one
     * batch. For example, 14 queued entries load as 6, 6 and 2, and the next call marks no more
     * data.
     */
    private fun postResourceApi() {
        var smart: RefreshLayout? = null
        if (classLastList.isNullOrEmpty()) {
            smart = binding!!.swipeRefreshLayout.setNoMoreData(true)
        }
        if (smart == null) {
            //解析数据
            var size = if (classLastList.size > 6) 6 else classLastList.size

            val list = ArrayList<HomeClassSpecialListEntity>()
            if (size > 0) {
                for (index in 0 until size) {
                    list.add(classLastList[index])
                }
            }
            //解析完毕后删除
            classLastList.removeAll(list)
            //获取当前页
            viewModel.ytysResourceClassCopy(list)
        }
    }

    override fun initListener() {
        binding!!.viewBanner.rlSearch.setOnClickListener {
            context?.let { context -> SearchActivity().getInstance(context, SearchActivity::class.java) }
        }
        //推荐阅读全部
        binding!!.viewBanner.tvRecommendedReadingDetails.setOnClickListener {
            context?.let { context -> RecommendedReadingActivity().getInstance(context, RecommendedReadingActivity::class.java) }
        }
        //答微言全部
        binding!!.viewBanner.tvDetails.setOnClickListener {
            context?.let { context -> RecommendedTweetsActivity().getInstance(context, RecommendedTweetsActivity::class.java) }
        }
        //全部听见来信
        binding!!.viewBanner.tvHeardDetails.setOnClickListener {
            // Nothing opens until the letter grid has data.
            val list = homeHeardReadingAdapter.data
            if (list.isNullOrEmpty()) {
                return@setOnClickListener
            }

            context?.let {
                val bundle = Bundle()
                try {
                    // Any exception while converting the first item's id is swallowed, and the
                    // screen still opens, just without the "args" entry.
                    list[0].id?.let { id-> bundle.putLong("args", id.toLong()) }
                } catch (e: java.lang.Exception) {
                }
                HeardActivity().getInstance(it, bundle, HeardActivity::class.java)
            }
        }
        //加载下拉刷新
        binding!!.swipeRefreshLayout.setOnRefreshListener {
            // Resets paging and sends every first request again; the refresh indicator is closed
            // at once rather than when the data arrives.
            classPageId = 1
            postApi()
            //清空所有数据
            bookDetailsList.clear()
            it.finishRefresh()
        }
        //加载下拉加载
        binding!!.swipeRefreshLayout.setOnLoadMoreListener {
            // Offline, the page is not advanced and no batch is requested, but the load-more
            // indicator is still closed.
            if (NetworkUtils.isConnected()) {
                classPageId++
                postResourceApi()
            }
            it.finishLoadMore()
        }
        //轮播图监听
        binding!!.viewBanner.banner.setOnPageChangeListener(this)//轮播切换监听
        binding!!.viewBanner.banner.setOnBannerListener(this)//轮播点击监听

        //新书榜
        binding!!.viewBanner.rlNewRank.setOnClickListener {
            context?.let { context -> NewBookRankListActivity().getInstance(context, NewBookRankListActivity::class.java) }
        }
        //热门排行
        binding!!.viewBanner.rlHotRank.setOnClickListener {
            context?.let { context -> RankDetailsActivity().getInstance(context, RankDetailsActivity::class.java) }
        }
        //百年征程
        binding!!.viewBanner.tvPartyHistoryDetails.setOnClickListener {
            context?.let { context -> RecommendedCentennialJourneyActivity().getInstance(context, RecommendedCentennialJourneyActivity::class.java) }
        }
        //点击item
        homePartyHistoryAdapter.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(itemView: View?, viewType: Int, data: Any?, position: Int) {
                // Only works once party history is loaded; it plays the tapped chapter together
                // with the id of the first party history book.
                if (bookDetailsEntity.isNotEmpty()){
                    context?.let {
                        BookPlayerActivity().getInstance(it, homePartyHistoryAdapter.getItem(position)!!.id, bookDetailsEntity[0].id, false)
                    }
                }
            }
        })
        //查看全部专题列表（班主任）
        binding!!.viewBanner.tvSpecialDetails.setOnClickListener {
            context?.let {
                SpecialViewTeacherClassActivity().getInstance(it, SpecialViewTeacherClassActivity::class.java)
            }
        }
        //听见来信item
        homeHeardReadingAdapter.setOnItemClickListener(object :OnItemClickListener{
            override fun onItemClick(itemView: View?, viewType: Int, data: Any?, position: Int) {
                context?.let {
                    val bundle = Bundle()

                    try {
                        // A failed or missing id conversion is swallowed, and the screen opens
                        // without "args".
                        homeHeardReadingAdapter.getItem(position)?.id?.let { id-> bundle.putLong("args", id.toLong()) }
                    } catch (e: java.lang.Exception) {
                    }

                    HeardActivity().getInstance(it, bundle, HeardActivity::class.java)
                }
            }
        })
    }

    /**
     * Opens a fixed screen for positions 0 to 4; any other position does nothing.
     */
    override fun onItemClick(itemView: View?, viewType: Int, data: Any?, position: Int) {
        when(position) {
            //专题
            0 -> {
                context?.let {
                    SpecialDetailViewActivity().getInstance(it, SpecialDetailViewActivity::class.java)
                }
            }
            //推荐阅读
            1 -> {
                context?.let {
                    RecommendedReadingActivity().getInstance(it, RecommendedReadingActivity::class.java)
                }
            }
            //百年旅程
            2 -> {
                context?.let {
                    RecommendedCentennialJourneyActivity().getInstance(it, RecommendedCentennialJourneyActivity::class.java)
                }
            }
            //听见来信
            3 -> {
                context?.let {
                    HeardActivity().getInstance(it, HeardActivity::class.java)
                }
            }
            4 -> {
                //答微言
                context?.let {
                    RecommendedTweetsActivity().getInstance(it, RecommendedTweetsActivity::class.java)
                }
            }
        }
    }

    /**
     * 轮播点击
     */
    override fun OnBannerClick(position: Int) {
        // The item is looked up in bannerList by the carousel position, and an empty item is
        // ignored.
        if (ObjectUtils.isEmpty(bannerList[position])) return

        //进入资源详情，专题详情(专题、文章)
        val bannerListItem = bannerList[position]
        // The type string is matched against enum names. RESOURCE reads content as a numeric
        // resource id, RESOURCES passes the whole item serialized, LINK opens content as a web
        // page titled with the item's title, and any other type does nothing.
        when (bannerListItem.type) {
            ResourceTypeEnum.RESOURCE.name -> {
                context?.let {
                    //进入资源详情
                    BookDetailsActivity().getInstance(it, bannerListItem.content.toLong())
                }
            }
            ResourceTypeEnum.RESOURCES.name -> {
                val bundle = Bundle()
                bundle.putSerializable("carouseListEntityItem", bannerListItem)

                //进入专题详情
                context?.let {
                    BannerSpecialDetailsActivity().getInstance(it, bundle, BannerSpecialDetailsActivity::class.java)
                }
            }
            ResourceTypeEnum.LINK.name -> {
                //加载在线的网页
                context?.let {
                    WebViewActivity().getInstance(it, bannerListItem.title, bannerListItem.content)
                }
            }
        }
    }

    /**
     * 设置轮播图数据
     */
    private fun setBannerViewGroup(it: CarouseListEntity?) {
        // A null answer leaves the carousel as it was.
        if (it != null) {
            //跳转数据
            bannerList = it
            //照片集合
            val list = ArrayList<ImageView>()
            //图片地址集合
            val listTitle = ArrayList<String?>()
            // Only the cover addresses in listTitle reach the banner, which loads them with
            // GlideImageLoader, switches every 5000 ms and plays automatically.
            val size = it.size
            if (size > 0) {
                for (index in 0 until size) {
                    listTitle.add(it[index].cover)

                    val imageView = ImageView(context)
                    GlideUtil.loadRoundImage(context, it[index].cover, imageView)
                    list.add(imageView)
                }
            }

            //设置数据
            binding!!.viewBanner.banner.setImages(listTitle).setImageLoader(GlideImageLoader())
                .setDelayTime(5000).isAutoPlay(true).start()
        }
    }

    /**
     * Left empty; the listener interface requires it.
     */
    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

    }

    override fun onPageSelected(position: Int) {

    }

    override fun onPageScrollStateChanged(state: Int) {

    }

    /**
     * Creates the fragment with no arguments.
     */
    companion object {
        @JvmStatic
        fun newInstance(): TabBookStoreTeachingFragment {
            return TabBookStoreTeachingFragment()
        }
    }
}
