/*
 * Builds a home tab that stacks a header of independent sections (banner carousel, search hint,
 * dated audio chapters, news readings, special topics, a collection block and two rank blocks)
 * above a paged list of classification entries. postApi starts every request, and the LiveData
 * observers in observeViewModel render each result. Several observers chain a follow-up request:
 * channels lead to channel items, the dated entry leads to its chapters, special types lead to
 * thematic lists, and the class list leads to paged resource requests. Paging state is shared
 * between the observers, postResourceApi and the refresh and load-more listeners: classLastList,
 * classLastListCopy and classPageId.
 */
package com.pribenix.yuntulibrary.ui.fragment

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.viewpager.widget.ViewPager
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.ObjectUtils
import com.lzx.starrysky.StarrySky
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.youth.banner.BannerConfig
import com.youth.banner.listener.OnBannerListener
import com.pribenix.yuntulibrary.R
import com.pribenix.yuntulibrary.base.BaseFragment
import com.pribenix.yuntulibrary.databinding.FragmentTabPartyBuildingHomeBinding
import com.pribenix.yuntulibrary.event.ResourceTypeEnum
import com.pribenix.yuntulibrary.interfaces.OnItemClickListener
import com.pribenix.yuntulibrary.ui.activity.BannerSpecialDetailsActivity
import com.pribenix.yuntulibrary.ui.activity.BookDetailsActivity
import com.pribenix.yuntulibrary.ui.activity.BookPlayerActivity
import com.pribenix.yuntulibrary.ui.activity.HeardActivity
import com.pribenix.yuntulibrary.ui.activity.MemorabiliaPartyHistoryActivity
import com.pribenix.yuntulibrary.ui.activity.PartyHistoryActivity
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
import com.pribenix.yuntulibrary.ui.entity.NewsItem
import com.pribenix.yuntulibrary.ui.entity.SpecialEntityItem
import com.pribenix.yuntulibrary.ui.weight.CollectionResourcesView
import com.pribenix.yuntulibrary.ui.weight.PartyBuildingHotRankView
import com.pribenix.yuntulibrary.ui.weight.PartyBuildingNewBookRankView
import com.pribenix.yuntulibrary.ui.weight.ViewUtils
import com.pribenix.yuntulibrary.utils.AppManger
import com.pribenix.yuntulibrary.utils.GlideImageLoader
import com.pribenix.yuntulibrary.utils.GlideUtil
import com.pribenix.yuntulibrary.utils.NumberHelp
import com.pribenix.yuntulibrary.utils.RouteUtils
import com.pribenix.yuntulibrary.viewmodel.BookDetailViewModel

import unnamed.HomeAdapter
import unnamed.HomeHeardReadingAdapter
import unnamed.HomeSpecialAdapter
import unnamed.PartyHomeHistoryAdapter
import unnamed.TabHomeViewModel

/**
 *
 * @Description: 党建书城主页面
 *
 */
class TabBookStorePartyBuildingFragment : BaseFragment<FragmentTabPartyBuildingHomeBinding>(),
    OnItemClickListener,
    OnBannerListener,
    ViewPager.OnPageChangeListener {

    /**
     * Set in initUI only when the fragment has an activity; every later call uses ?. so nothing is
     * rendered into the list while it is null.
     */
    private var homeAdapter: HomeAdapter? = null

    //编辑精选或者重点推荐View
    private var collectionResourcesView: CollectionResourcesView? = null

    //热榜展示View
    private var hotRankView: PartyBuildingHotRankView? = null

    //新书榜展示View
    private var newBookRankView: PartyBuildingNewBookRankView? = null

    /**
     * Index into specialTypeList of the type whose thematic response is awaited; each new special
     * list resets it to 0, and it never goes past 1.
     */
    private var specialTypePosition = 0

    /**
     * Replaced by each carousel result; OnBannerClick indexes it by banner position, so it must
     * keep the same order as the images handed to the banner.
     */
    private var bannerList: ArrayList<CarouseListEntityItem> = ArrayList()


    companion object {
        // Lets Java callers call newInstance on the class itself, without the Companion qualifier.
        @JvmStatic
        fun newInstance(): TabBookStorePartyBuildingFragment {
            return TabBookStorePartyBuildingFragment()
        }
    }

    /**
     * Both view models are built with their constructors rather than through a provider, so each
     * fragment instance owns its own pair and they live as long as it does.
     */
    private val viewModel: TabHomeViewModel = TabHomeViewModel()

    private val bookViewModel: BookDetailViewModel = BookDetailViewModel()

    override fun initUI() {
        homeAdapter = activity?.let {
            HomeAdapter()
        }
        binding!!.appTitle.ivTitleBack.visibility = View.GONE
        binding!!.rvHome.adapter = homeAdapter
        setTitleName(binding!!.appTitle.tvTitle)
        binding!!.viewBanner.banner.setIndicatorGravity(BannerConfig.CENTER)
        binding!!.viewBanner.rvSpecial.adapter = homeSpecialAdapter
        binding!!.viewBanner.rvHeardReading.layoutManager = GridLayoutManager(context, 3)
        binding!!.viewBanner.rvHeardReading.adapter = homeHeardReadingAdapter
        // The card background is whatever drawable RouteUtils.getThemSelectedImage maps card_bg
        // to.
        binding!!.viewBanner.fCard.background = resources.getDrawable(
            RouteUtils.getThemSelectedImage(R.drawable.card_bg)
        )
        binding!!.viewBanner.tvYear.text = NumberHelp().getYYYYTime()
        // todayTime is split on "-" with part 0 shown as the month and part 1 as the day, e.g.
        // "05-12" gives "05月" and "12".
        val time = todayTime?.split("-")
        binding!!.viewBanner.tvMonth.text = time?.get(0) + "月"
        binding!!.viewBanner.tvDay.text = time?.get(1)
        binding!!.viewBanner.rvPartyToday.adapter = partyHistoryAdapter
    }

    override fun onResume() {
        super.onResume()
        // The list is reversed in place so its last stored entry comes first and becomes the
        // search hint; with no history the hint text is left unchanged.
        val list = AppManger().getSearchHistoryList()
        if (ObjectUtils.isNotEmpty(list)) {
            list.reverse()
            binding!!.viewBanner.tvSearch.text = list[0].name
        }
        // Re-marks the playing chapter on every resume, since playback may have changed while
        // another screen was in front; the cast expects the adapter's data to be an ArrayList.
        partyHistoryAdapter.data?.let {
            refreshPlayItem(it as ArrayList<ChapterItemEntity>)
        }
    }

    override fun postApi() {
        // All requests are fired at once and rendered independently as their LiveData updates, so
        // the sections can fill in any order.
        viewModel.ytysCarouselList()
        bookViewModel.ytysNewsChannels()
        viewModel.ytysResourceDept(1, 4)
        viewModel.ytysPlatformRank(1, 3)
        viewModel.ytysResourceNewest(1, 3)
        // The dated chapter section is requested only when a date string was produced.
        todayTime?.let { viewModel.ytysPartHistoryOne(it) }
        viewModel.ytysSpecialList(classPageId, 10, false)
        // The class list request is queued on the search view's handler and runs half a second
        // after the other requests; its result starts the paging cycle in the
        // classLastListLiveData observer.
        binding!!.viewBanner.rlSearch.postDelayed({ viewModel.ytysClassLastList() }, 500)

    }

    override fun setTitleView(): Int {
        // Tells BaseFragment which view is the title bar.
        return binding!!.appTitle.appTitle.id
    }


    private var specialTypeList: ArrayList<SpecialEntityItem> = ArrayList()

    /**
     * Collects the special-type entries built by the thematics observer; only pull-to-refresh
     * clears it, so a reload does not append onto the previous entries.
     */
    private val bookDetailsList = ArrayList<HomeClassSpecialListEntity>()

    private val homeSpecialAdapter = HomeSpecialAdapter()


    private val homeHeardReadingAdapter = HomeHeardReadingAdapter()


    /**
     * Read once when the fragment is created; initUI and postApi both depend on its "month-day"
     * shape.
     */
    private var todayTime = NumberHelp().getTestTime_(in_time = System.currentTimeMillis())
    private val partyHistoryAdapter = PartyHomeHistoryAdapter()


    /**
     * @desc 播放控制封装，比如更改文字颜色，更改播放按钮状态等
     */
    private fun refreshPlayItem(list: ArrayList<ChapterItemEntity>) {
        list?.let {
            // Flags each chapter whose id equals the now-playing track number, e.g. ids 7, 8 and 9
            // with track 8 flag only the second; with nothing playing or an empty list, the
            // adapter keeps its old flags.
            val playingSong = StarrySky.with().getNowPlayingSongInfo()
            playingSong?.let { song ->
                if (ObjectUtils.isNotEmpty(list)) {
                    list.forEach {
                        it.isPlay = it.id == song.trackNumber
                    }
                    // Re-sets the same list so the adapter redraws the new play flags.
                    partyHistoryAdapter.setNewData(list)
                }
            }
        }
    }


    override fun observeViewModel() {
        bookViewModel.newsNewsChannelsLiveData.observe(this) {
            // Only the first channel is used, asking for page 1 with six items; an empty channel
            // list leaves the reading section as it was.
            if (ObjectUtils.isNotEmpty(it))
                bookViewModel.ytysNewsChannel(channelId = it[0].id, page = 1, size = 6)
        }

        viewModel.ytyspartyHistoryOneLiveData.observe(this) {
            // Replaced on every result; its first entry supplies the book id for both this chapter
            // request (page 1, five audio chapters, ascending) and the chapter click handler.
            bookDetailsEntity.clear()
            bookDetailsEntity.addAll(it)
            if (bookDetailsEntity.isNotEmpty())
                viewModel.ytysSequelList(1, 5, true, "ASC", bookDetailsEntity[0].id.toString(), "AUDIO")
        }

        viewModel.sequelListLiveData.observe(this) {
            // Expects page to be present; the chapters are shown, then flagged against the player.
            val list = it.page!!.list as ArrayList<ChapterItemEntity>
            partyHistoryAdapter.setNewData(list)
            refreshPlayItem(list)
        }

        viewModel.specialLiveData.observe(this) {
            // A new special list restarts the one-at-a-time chain at position 0 with the first
            // type's id.
            if (ObjectUtils.isNotEmpty(it)) {
                specialTypeList = it
                specialTypePosition = 0
                viewModel.ytysThematicList(1, 1, it[0].id)
            }
        }

        viewModel.thematicsLiveData.observe(this) {
            // Worked example: with three types, the response for type 0 requests type 1, and the
            // response for type 1 stops and hands two entries to the adapter. With a single type,
            // the first response shows the section at once.
            val specialEntityItem = specialTypeList[specialTypePosition]
            specialEntityItem.list = it as ArrayList<BookDetailsEntity>
            bookDetailsList.add(HomeClassSpecialListEntity(specialEntityItem, 2))
            // Only the first two special types are fetched, one request at a time. Each response
            // handles specialTypeList[specialTypePosition], then either asks for the next type or,
            // once position 1 is reached or no further type exists, shows the section and fills the
            // adapter with everything gathered.
            if (specialTypePosition < 1 && specialTypeList.size > specialTypePosition + 1) {
                specialTypePosition++
                if (specialTypeList.size > specialTypePosition) {
                    viewModel.ytysThematicList(1, 1, specialTypeList[specialTypePosition].id)
                }
            } else {
                // The section stays hidden until at least one thematic response has arrived.
                binding!!.viewBanner.rlSpecial.visibility = View.VISIBLE
                homeSpecialAdapter.setNewData(bookDetailsList)
            }
        }
        viewModel.mutableLiveData.observe(this) {
            setBannerViewGroup(it)
        }

        viewModel.deptLiveData.observe(this) { entity ->
            if (entity.list.isNotEmpty()) {
                // The collection view is created and inserted once, then reused; an empty result
                // leaves whatever it last showed.
                if (collectionResourcesView == null) {
                    collectionResourcesView = CollectionResourcesView(requireContext())
                    binding!!.viewBanner.frameCollectionResources.visibility = View.VISIBLE
                    ViewUtils.replaceView(binding!!.viewBanner.frameCollectionResources, collectionResourcesView!!)
                }
                val list = entity.list
                collectionResourcesView?.setUIData(list, false)
            }
        }

        viewModel.classLastListLiveData.observe(this) { lastList ->
            //第一次刷新pageID 为1
            classPageId = 1
            classLastList.clear()
            classLastListCopy.clear()
            var position = 0
            if (lastList.isNotEmpty()) {
                // Tags entries with 0, 1, 0, 1 in turn as the second constructor argument, e.g.
                // five entries get 0, 1, 0, 1, 0.
                for (index in lastList.indices) {
                    if (position > 1) {
                        position = 0
                    }
                    val it = lastList[index]
                    classLastList.add(HomeClassSpecialListEntity(it, position))
                    position++
                }
            }
            // Requests the first batch of up to six entries.
            postResourceApi()
        }

        bookViewModel.newsListLiveData.observe(this) {
            homeHeardReadingAdapter.setNewData(it)
        }

        viewModel.classLiveCopyData.observe(this) {
            val homeClassSpecialListEntity = it.homeClassSpecialListEntity
            // Type-2 entries keep their books in specialEntityItem.list, and all others in
            // tree.books.
            if (homeClassSpecialListEntity.classType == 2) {
                homeClassSpecialListEntity.run {
                    specialEntityItem?.list = it.list as ArrayList<BookDetailsEntity>
                    val specialEntityItem2 = specialEntityItem?.let { HomeClassSpecialListEntity(it, classType) }
                }
            } else {
                homeClassSpecialListEntity.tree?.books = it.list as ArrayList<BookDetailsEntity>
                val tree2 = homeClassSpecialListEntity.tree?.let { HomeClassSpecialListEntity(it, homeClassSpecialListEntity.classType) }
            }
            // Filled entries gather in classLastListCopy until a response arrives whose allList is
            // empty; until then allList is sent back through ytysResourceClassCopy.
            classLastListCopy.add(homeClassSpecialListEntity)
            if (it.allList.isEmpty()) {
                // Page 1 replaces the adapter's data and later pages append to it; the copy is
                // emptied afterward for the next batch.
                if (classPageId == 1) {
                    homeAdapter?.setNewData(classLastListCopy)
                    classLastListCopy.clear()
                } else {
                    homeAdapter?.addData(classLastListCopy)
                    classLastListCopy.clear()
                }
            } else {
                viewModel.ytysResourceClassCopy(it.allList)
            }
        }

        viewModel.rankLiveData.observe(this) {
            // A non-empty rank creates the view once, gives the frame a width of 850 through
            // ViewUtils.setWidth and puts the view in it; an empty or null rank removes the view
            // and hides the frame, so the next non-empty result builds a new view.
            if (it.isNullOrEmpty().not()) {
                if (hotRankView == null) {
                    hotRankView = PartyBuildingHotRankView(requireContext())
                    binding!!.viewBanner.frameHotRank.visibility = View.VISIBLE
                }
                ViewUtils.setWidth(binding!!.viewBanner.frameHotRank, width = 850)
                ViewUtils.replaceView(binding!!.viewBanner.frameHotRank, hotRankView!!)
                hotRankView?.setUIData(it!!)
            } else {
                if (hotRankView != null) {
                    binding!!.viewBanner.frameHotRank.visibility = View.GONE
                    ViewUtils.removeView(hotRankView!!)
                    hotRankView = null
                }
            }
        }

        viewModel.newestLiveData.observe(this) {
            // Same create, reuse and remove cycle as the hot rank, applied to the newest-books
            // frame.
            if (it.isNullOrEmpty().not()) {
                if (newBookRankView == null) {
                    newBookRankView = PartyBuildingNewBookRankView(requireContext())
                    binding!!.viewBanner.frameBookRank.visibility = View.VISIBLE
                }
                ViewUtils.setWidth(binding!!.viewBanner.frameBookRank, width = 850)
                ViewUtils.replaceView(binding!!.viewBanner.frameBookRank, newBookRankView!!)
                newBookRankView?.setUIData(it!!)
            } else {
                if (newBookRankView != null) {
                    binding!!.viewBanner.frameBookRank.visibility = View.GONE
                    ViewUtils.removeView(newBookRankView!!)
                    newBookRankView = null
                }
            }
        }
    }


    /**
     *
     * 最后一速分类完后 -- 每次请求六个
     */

    private var classPageId = 1
    /**
     * Entries not yet requested; postResourceApi takes batches from its front.
     */
    private val classLastList = ArrayList<HomeClassSpecialListEntity>()
    /**
     * Filled entries of the batch currently being requested.
     */
    private val classLastListCopy = ArrayList<HomeClassSpecialListEntity>()
    /**
     * Result of the dated lookup; element 0 is the book whose chapters are listed.
     */
    private val bookDetailsEntity = ArrayList<BookDetailsEntity>()
    private fun postResourceApi() {
        val pageSize = 6
        // setNoMoreData returns the layout, so listCall is non-null exactly when nothing is left
        // to page; that both stops load-more and skips the request.
        var listCall: RefreshLayout? = null
        if (classLastList.isEmpty()) {
            listCall = binding!!.swipeRefreshLayout.setNoMoreData(true)
        }
        if (listCall == null) {
            //处理需要显示在屏幕的数据 先请求，在移除，后续缓存数据在加载
            val dstPosition = if (classLastList.size > pageSize) pageSize else classLastList.size
            val pageList = ArrayList<HomeClassSpecialListEntity>()
            for (index in 0 until dstPosition) {
                pageList.add(classLastList[index])
            }
            // Removes the taken entries so the next call starts at the following batch.
            classLastList.removeAll(pageList.toSet())
            viewModel.ytysResourceClassCopy(pageList)
        }
    }

    override fun initListener() {

        // Opens the player with the tapped chapter id and the dated book id; tapping does nothing
        // if no book was found.
        partyHistoryAdapter.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(view: View?, viewType: Int, data: Any?, position: Int) {
                if (bookDetailsEntity.isNotEmpty()) {
                    BookPlayerActivity().getInstance(requireContext(), (partyHistoryAdapter.getItem(position) as ChapterItemEntity).id, bookDetailsEntity[0].id, false)
                }
            }
        })


        binding!!.viewBanner.rlPartyHistory.setOnClickListener {
            context?.let { MemorabiliaPartyHistoryActivity().getInstance(it, MemorabiliaPartyHistoryActivity::class.java) }
        }
        binding!!.viewBanner.linTodayPartyDetails.setOnClickListener {
            context?.let { PartyHistoryActivity().getInstance(it, PartyHistoryActivity::class.java) }
        }
        binding!!.viewBanner.rlSearch.setOnClickListener {
            context?.let { SearchActivity().getInstance(it, SearchActivity::class.java) }
        }
        binding!!.viewBanner.tvHeardDetails.setOnClickListener {
            // Passes the first reading item's id under "args"; with no items the click is ignored.
            val list = homeHeardReadingAdapter.data
            if (list.isNullOrEmpty()) return@setOnClickListener
            context?.let {
                val bundle = Bundle()
                try {
                    bundle.putLong("args", list.get(0).id)
                } catch (e: Exception) {
                }
                HeardActivity().getInstance(it, bundle, HeardActivity::class.java)
            }
        }
        binding!!.swipeRefreshLayout.setOnRefreshListener { refreshLayout ->
            classPageId = 1
            postApi()
            bookDetailsList.clear()
            refreshLayout.finishRefresh()
        }
        binding!!.swipeRefreshLayout.setOnLoadMoreListener { refreshLayout ->
            if (NetworkUtils.isConnected()) {
                classPageId++
                postResourceApi()
            }
            refreshLayout.finishLoadMore()
        }

        binding!!.viewBanner.banner.setOnPageChangeListener(this)
        binding!!.viewBanner.banner.setOnBannerListener(this)
        binding!!.viewBanner.tvSpecialDetails.setOnClickListener {
            context?.let { SpecialViewTeacherClassActivity().getInstance(it, SpecialViewTeacherClassActivity::class.java) }
        }
        homeHeardReadingAdapter.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(view: View?, viewType: Int, data: Any?, position: Int) {
                context?.let {
                    val bundle = Bundle()
                    try {
                        // If the item is null the bundle stays empty, and the activity still
                        // opens.
                        val item: NewsItem? = homeHeardReadingAdapter.getItem(position)
                        item?.let {
                            bundle.putLong("args", item.id)
                        }
                    } catch (e: Exception) {
                    }
                    HeardActivity().getInstance(it, bundle, HeardActivity::class.java)
                }
            }
        })
    }

    override fun onItemClick(view: View?, viewType: Int, data: Any?, position: Int) {
        // Maps fixed positions 0 to 4 to their screens; any other position does nothing.
        when (position) {
            0 -> {
                context?.let { SpecialDetailViewActivity().getInstance(it, SpecialDetailViewActivity::class.java) }
            }
            1 -> {
                context?.let { RecommendedReadingActivity().getInstance(it, RecommendedReadingActivity::class.java) }
            }
            2 -> {
                context?.let { RecommendedCentennialJourneyActivity().getInstance(it, RecommendedCentennialJourneyActivity::class.java) }
            }
            3 -> {
                context?.let { HeardActivity().getInstance(it, HeardActivity::class.java) }
            }
            4 -> {
                context?.let { RecommendedTweetsActivity().getInstance(it, RecommendedTweetsActivity::class.java) }
            }
        }
    }

    override fun OnBannerClick(position: Int) {
        // The banner position indexes bannerList. Its type is matched against enum names: RESOURCE
        // parses content as a book id, RESOURCES passes the whole item serialized, LINK opens
        // content with the title in a web view, and any other type is ignored.
        val item = bannerList[position]
        if (ObjectUtils.isNotEmpty(item)) {
            val type = item.type
            if (type == (ResourceTypeEnum.RESOURCE.name)) {
                context?.let {
                    BookDetailsActivity().getInstance(it, item.content.toLong())
                }
            } else if (type == (ResourceTypeEnum.RESOURCES.name)) {
                val bundle = Bundle()
                bundle.putSerializable("carouseListEntityItem", item)
                context?.let {
                    BannerSpecialDetailsActivity().getInstance(it, bundle, BannerSpecialDetailsActivity::class.java)
                }
            } else if (type == (ResourceTypeEnum.LINK.name)) {
                context?.let {
                    WebViewActivity().getInstance(it, item.title, item.content)
                }
            }
        }
    }

    /**
     * Empty bodies needed to implement ViewPager.OnPageChangeListener, which is registered on the
     * banner in initListener.
     */
    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

    override fun onPageSelected(position: Int) {}

    override fun onPageScrollStateChanged(state: Int) {}

    /**
     * @desc 加载轮播图
     */
    private fun setBannerViewGroup(carouselList: CarouseListEntity?) {
        // A null result leaves the current banner untouched.
        if (carouselList == null) return
        // bannerList now refers to the same list object the banner images come from, so click
        // positions line up.
        bannerList = carouselList
        val viewList: MutableList<ImageView?> = ArrayList()
        val images: MutableList<String> = ArrayList()
        for (i in carouselList.indices) {
            images.add(carouselList[i].cover)
            val imageView = ImageView(context)
            GlideUtil.loadRoundImage(context, carouselList[i].cover, imageView)
            viewList.add(imageView)
        }
        // The banner receives only the cover URLs, loads them through GlideImageLoader and
        // auto-advances every 5000 ms.
        binding!!.viewBanner.banner
            .setImages(images)
            .setImageLoader(GlideImageLoader())
            .setDelayTime(5000)
            .isAutoPlay(true)
            .start()
    }

}
