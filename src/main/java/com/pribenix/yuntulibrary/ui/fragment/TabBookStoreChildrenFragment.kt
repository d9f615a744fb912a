/*
 * Builds the children's bookstore home screen: a banner carousel, a search box showing a
 * search-history entry, a topic row, a teacher-reading news grid, a collection-resources panel,
 * hot and newest rank panels, and a paged list of class resources. postApi sends the view-model
 * requests, and observeViewModel turns each LiveData result into adapter data or view changes.
 * Several results send further requests: the first news channel loads its news, the topic list
 * loads thematic lists for up to two topics, and the class list is fed to resource requests in
 * batches. Pull-to-refresh resets the paging state and reruns postApi, while load-more takes the
 * next batch from the queued class entries.
 */
package com.pribenix.yuntulibrary.ui.fragment

import android.os.Bundle
import android.view.View
import android.widget.ImageView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager.widget.ViewPager

import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.ObjectUtils
import com.youth.banner.listener.OnBannerListener
import com.pribenix.yuntulibrary.R
import com.pribenix.yuntulibrary.base.BaseFragment
import com.pribenix.yuntulibrary.databinding.FragmentTabChildrenHomeBinding
import com.pribenix.yuntulibrary.event.ResourceTypeEnum
import com.pribenix.yuntulibrary.interfaces.OnItemClickListener
import com.pribenix.yuntulibrary.ui.activity.BannerSpecialDetailsActivity
import com.pribenix.yuntulibrary.ui.activity.BookDetailsActivity
import com.pribenix.yuntulibrary.ui.activity.HeardActivity
import com.pribenix.yuntulibrary.ui.activity.RecommendedCentennialJourneyActivity
import com.pribenix.yuntulibrary.ui.activity.RecommendedReadingActivity
import com.pribenix.yuntulibrary.ui.activity.RecommendedTweetsActivity
import com.pribenix.yuntulibrary.ui.activity.SearchActivity
import com.pribenix.yuntulibrary.ui.activity.SpecialDetailViewActivity
import com.pribenix.yuntulibrary.ui.activity.SpecialViewTeacherClassActivity
import com.pribenix.yuntulibrary.ui.activity.WebViewActivity
import com.pribenix.yuntulibrary.ui.entity.CarouseListEntity
import com.pribenix.yuntulibrary.ui.entity.CarouseListEntityItem
import com.pribenix.yuntulibrary.ui.entity.ChildrenHeadEntity
import com.pribenix.yuntulibrary.ui.entity.HomeClassSpecialListEntity
import com.pribenix.yuntulibrary.ui.entity.SpecialEntityItem
import com.pribenix.yuntulibrary.ui.weight.ChildrenHotRankView
import com.pribenix.yuntulibrary.ui.weight.ChildrenNewBookRankView
import com.pribenix.yuntulibrary.ui.weight.CollectionResourcesView
import com.pribenix.yuntulibrary.ui.weight.ViewUtils
import com.pribenix.yuntulibrary.utils.AppManger
import com.pribenix.yuntulibrary.utils.GlideImageLoader
import com.pribenix.yuntulibrary.utils.GlideUtil
import com.pribenix.yuntulibrary.utils.RouteUtils
import com.pribenix.yuntulibrary.viewmodel.BookDetailViewModel

import java.util.ArrayList

import kotlin.jvm.JvmStatic

import unnamed.ChildrenHeadViewAdapter
import unnamed.HomeAdapter
import unnamed.HomeHeardReadingAdapter
import unnamed.HomeSpecialAdapter
import unnamed.TabHomeViewModel

/**
 *bookstore
 */
class TabBookStoreChildrenFragment : BaseFragment<FragmentTabChildrenHomeBinding>(),
    OnItemClickListener,OnBannerListener, ViewPager.OnPageChangeListener {
    /**
     * Set to null when no activity is attached at initUI time, so later calls reach it only
     * through safe calls.
     */
    private var homeAdapter: HomeAdapter? = null
    /**
     * Created only when rank data is non-empty, and set back to null when an empty result hides
     * its frame, so a null value means the panel is not shown.
     */
    private var hotRankView: ChildrenHotRankView? = null
    private var newBookRankView: ChildrenNewBookRankView? = null
    /**
     * Index into specialTypeList of the topic whose thematic-list response is awaited; the
     * thematics observer only ever moves it from 0 to 1.
     */
    private var specialTypePosition = 0
    /**
     * Replaced by each carousel response; OnBannerClick reads it by the clicked page position, so
     * it must stay in step with the images handed to the banner.
     */
    private var bannerList = ArrayList<CarouseListEntityItem>()
    private val viewModel = TabHomeViewModel()
    private val bookViewModel = BookDetailViewModel()
    /**
     * Value 1 makes the next finished resource batch replace the list's data, and larger values
     * make it append; the class-list observer and pull-to-refresh set it back to 1, and load-more
     * increments it.
     */
    private var classPageId: Int = 1
    /**
     * Queue of class entries that have not been requested yet; postResourceApi removes up to six
     * from the front on each call.
     */
    private var classLastList = ArrayList<HomeClassSpecialListEntity>()
    private var specialTypeList = ArrayList<SpecialEntityItem>()
    /**
     * Collects one class-type-2 entry per loaded topic for homeSpecialAdapter; only
     * pull-to-refresh empties it.
     */
    private var bookDetailsList = ArrayList<HomeClassSpecialListEntity>()
    /**
     * Collects entries across a chain of resource responses until the chain ends, then is flushed
     * to homeAdapter and cleared.
     */
    private var classLastListCopy = ArrayList<HomeClassSpecialListEntity>()
    private val homeSpecialAdapter = HomeSpecialAdapter()
    /** 公共资源书籍*/
    private var collectionResourcesView: CollectionResourcesView?=null
    private val mChildrenHeadViewAdapter = ChildrenHeadViewAdapter()
    /**名师晒书*/
    private val homeHeardReadingAdapter = HomeHeardReadingAdapter()

    companion object {
        @JvmStatic
        fun newInstance(): TabBookStoreChildrenFragment {
            return TabBookStoreChildrenFragment()
        }

    }
    override fun initUI() {
        // The other bindings below assume binding is already inflated when initUI runs.
        homeAdapter = if (activity==null) null else HomeAdapter()
        binding!!.appTitle.ivTitleBack.visibility=View.GONE
        binding!!.rvHome.adapter=homeAdapter
        setTitleName(binding!!.appTitle.tvTitle)
        binding!!.viewBanner.banner.setIndicatorGravity(6);
        binding!!.viewBanner.rvSpecial.adapter=homeSpecialAdapter
        binding!!.viewBanner.rvHeardReading.layoutManager=GridLayoutManager(context,3)
        binding!!.viewBanner.rvHeardReading.adapter=homeHeardReadingAdapter

        binding!!.viewBanner.fCard.background = resources.getDrawable(RouteUtils.getThemSelectedImage(R.drawable.card_bg))

        //重点推荐书籍列表
        binding!!.viewBanner.rvHeadView.adapter = mChildrenHeadViewAdapter
        binding!!.viewBanner.rvHeadView.layoutManager = LinearLayoutManager(context,LinearLayoutManager.HORIZONTAL,false)
        // The head list is filled from local ChildrenHeadEntity data, with no request.
        mChildrenHeadViewAdapter.setNewData(ChildrenHeadEntity.data.dataList())
    }

    override fun onResume() {
        super.onResume()
        // Reverses the returned list in place, so index 0 then holds what was its last element; an
        // empty history leaves the search text unchanged.
        val searchHistoryList = AppManger().getSearchHistoryList();
        if (ObjectUtils.isNotEmpty(searchHistoryList)) {
            searchHistoryList.reverse()
            binding!!.viewBanner.tvSearch.text= searchHistoryList[0].name
        }
    }
    /**
     * The first four requests go out at once, and the class list and the two rank requests are
     * posted to run 500 ms later on rvHeadView.
     */
    override fun postApi() {
        //轮播
        viewModel.ytysCarouselList()
        bookViewModel.ytysNewsChannels()
        viewModel.ytysResourceDept(1, 4)
        // classPageId is passed here; refresh sets it to 1 before calling postApi.
        viewModel.ytysSpecialList(classPageId,10,false)
        //课程数据
        binding!!.viewBanner.rvHeadView.postDelayed({
            viewModel.ytysClassLastList()
            viewModel.ytysPlatformRank(1, 4)
            viewModel.ytysResourceNewest(1, 4)
        },500)
    }

    /**
     * Returns the id of the title bar root view from the binding.
     */
    override fun setTitleView(): Int=binding!!.appTitle.appTitle.id

    /**
     * Every observer uses the fragment as its lifecycle owner, so results are delivered only while
     * it is active.
     */
    override fun observeViewModel() {
        //名师晒书-电台数据
        bookViewModel.newsNewsChannelsLiveData.observe(this){
            // Only the first channel's news is requested; an empty channel list leaves the news
            // grid unchanged.
            if (ObjectUtils.isNotEmpty(it)){
                bookViewModel.ytysNewsChannel(it[0].id,1,6)
            }
        }
        //专题名称
        viewModel.specialLiveData.observe(this) {
            if (ObjectUtils.isNotEmpty(it)) {
                specialTypeList = it
                specialTypePosition = 0
                // A new topic list restarts the sequence at position 0 and requests the first
                // topic only; an empty list leaves the row hidden and the previous state
                // untouched.
                viewModel.ytysThematicList(1, 1, it[0].id)
            }
        }
        //专题
        viewModel.thematicsLiveData.observe(this) {
            // Fills the first two topics one at a time: each response stores its list on the topic
            // at specialTypePosition and requests the next. With two or more topics, the second
            // response makes the row visible. With only one topic, the first response makes the
            // row visible.
            val specialEntityItem = specialTypeList[specialTypePosition]
            specialEntityItem.list = it
            bookDetailsList.add(HomeClassSpecialListEntity(specialEntityItem, 2))
            // Example: with topics A, B and C, the first response is stored on A, the position
            // moves to 1 and B is requested, then the second response is stored on B and the row
            // shows A and B; C is never requested.
            if (specialTypePosition < 1) {
                specialTypePosition += 1
                if (specialTypeList.size > specialTypePosition)
                    viewModel.ytysThematicList(
                        1, 1,
                        specialTypeList.get(specialTypePosition).id
                    )
                else {
                    binding!!.viewBanner.rlSpecial.visibility = View.VISIBLE
                    homeSpecialAdapter.setNewData(bookDetailsList)
                }

            } else {
                binding!!.viewBanner.rlSpecial.visibility = View.VISIBLE
                homeSpecialAdapter.setNewData(bookDetailsList)
            }
        }
        //banner轮播
        viewModel.mutableLiveData.observe(this) {
            // A null carousel result is ignored inside setBannerViewGroup.
            setBannerViewGroup(it)
        }
        viewModel.deptLiveData.observe(this){
            // An empty list leaves the panel as it is, so a panel already shown keeps its old
            // data.
            if (it.list.isNotEmpty()){
                // The view is created and swapped into its frame only once, and later results only
                // update its data.
                if (collectionResourcesView==null){
                    collectionResourcesView = CollectionResourcesView(requireContext())
                    binding!!.viewBanner.frameCollectionResources.visibility = View.VISIBLE
                    ViewUtils.replaceView(binding!!.viewBanner.frameCollectionResources,collectionResourcesView!!)
                }
                collectionResourcesView?.setUIData(it.list,false)
            }
        }
        //加載資源
        viewModel.classLastListLiveData.observe(this) {
            // Resets paging and both buffers so that the first batch from this list replaces the
            // adapter contents.
            classPageId = 1
            classLastList.clear()
            classLastListCopy.clear()
            if (it.isNotEmpty()) {
                val size = it.size
                var classPosition = 0
                for (i in 0 until size) {
                    // The second argument alternates per entry, so five entries get 0, 1, 0, 1, 0,
                    // and none gets 2, the value the resource observer treats as a topic.
                    if (classPosition > 1) classPosition = 0
                    classLastList.add(HomeClassSpecialListEntity(it[i], classPosition))
                    classPosition += 1
                }
            }
            // Called even when the list is empty; postResourceApi then marks that there is no more
            // data.
            postResourceApi()
        }
        //资讯数据
        bookViewModel.newsListLiveData.observe(this){
            homeHeardReadingAdapter.setNewData(it)
        }
        //资源
        viewModel.classLiveCopyData.observe(this) {
            // Each response carries the entry it was made for, that entry's list, and allList; a
            // non-empty allList is sent back to ytysResourceClassCopy, so one batch comes back as
            // a chain of responses.
            val homeClassSpecialListEntity: HomeClassSpecialListEntity = it.homeClassSpecialListEntity
            // Type 2 entries receive the list on their specialEntityItem and other entries on
            // tree.books; the entry is changed in place.
            if (homeClassSpecialListEntity.classType == 2) {
                homeClassSpecialListEntity.specialEntityItem?.list = it.list
                val classSpecialListEntity = homeClassSpecialListEntity.specialEntityItem?.let { item ->
                    HomeClassSpecialListEntity(
                        item,
                        homeClassSpecialListEntity.classType
                    )
                }
            } else {
                homeClassSpecialListEntity.tree?.books = it.list
                val classSpecialListEntity = homeClassSpecialListEntity.tree?.let { tree ->
                    HomeClassSpecialListEntity(
                        tree,
                        homeClassSpecialListEntity.classType
                    )
                }
            }
            // The entry itself, now holding its list, is what reaches homeAdapter.
            classLastListCopy.add(homeClassSpecialListEntity)
            if (it.allList.isNullOrEmpty()) {
                // The chain is finished when allList is null or empty. Example: after refresh
                // classPageId is 1, so setNewData replaces the rows; after one load-more it is 2,
                // so addData appends them.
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
        // A non-empty result creates the panel if needed, sets the frame width to 922 and swaps
        // the view into the frame again before setting its data. A null or empty result hides the
        // frame and removes and drops any existing panel.
        viewModel.rankLiveData.observe(this){
            if (it!=null&&it.isNotEmpty()){
                if (hotRankView==null){
                    hotRankView=ChildrenHotRankView(requireContext())
                    binding!!.viewBanner.frameHotRank.visibility=View.VISIBLE
                }
                ViewUtils.setWidth(binding!!.viewBanner.frameHotRank,922)
                ViewUtils.replaceView(binding!!.viewBanner.frameHotRank,hotRankView!!)
                hotRankView?.setUIData(it)
            }else{
                hotRankView?.let {
                    binding!!.viewBanner.frameHotRank.visibility=View.GONE
                    ViewUtils.removeView(it)
                    hotRankView=null
                }
            }
        }
        // Same create, update or remove pattern as the hot rank panel, applied to frameBookRank
        // and newBookRankView.
        viewModel.newestLiveData.observe(this){
            if (it!=null&&it.isNotEmpty()){
                if (newBookRankView==null){
                    newBookRankView=ChildrenNewBookRankView(requireContext())
                    binding!!.viewBanner.frameBookRank.visibility=View.VISIBLE
                }
                ViewUtils.setWidth(binding!!.viewBanner.frameBookRank,922)
                ViewUtils.replaceView(binding!!.viewBanner.frameBookRank,newBookRankView!!)
                newBookRankView?.setUIData(it)
            }else{
                newBookRankView?.let {
                    binding!!.viewBanner.frameBookRank.visibility=View.GONE
                    ViewUtils.removeView(it)
                    newBookRankView = null
                }
            }
        }
    }

    /**
     * An empty queue marks no more data. Otherwise up to six entries are taken from the front and
     * requested; for example, 14 queued entries go out as 6, then 6, then 2, and the next call
     * marks no more data.
     */
    private fun postResourceApi() {
        this.takeIf { classLastList.isNullOrEmpty() }
            ?.let { binding!!.swipeRefreshLayout.setNoMoreData(true) } ?: let {
            var homeArrayList = ArrayList<HomeClassSpecialListEntity>()
            val size = if (classLastList.size>6)6 else classLastList.size
            if (size > 0) {
                for (i in 0 until size) {
                    homeArrayList.add(classLastList[i])
                }
            }
            // removeAll drops every queued element equal to one that was taken, so equal entries
            // further back in the queue are removed as well.
            classLastList.removeAll(homeArrayList.toSet())
            viewModel.ytysResourceClassCopy(homeArrayList)
        }
    }

    override fun initListener() {

        binding!!.viewBanner.rlSearch.setOnClickListener {
            context?.let {
                SearchActivity().getInstance(
                    it,
                    SearchActivity::class.java
                )
            }
        }
        //名师晒书资讯详情
        binding!!.viewBanner.tvHeardDetails.setOnClickListener {
            // Opens HeardActivity with the id of the first news item under "args"; nothing happens
            // when the grid is empty, and any exception is swallowed.
            val data = homeHeardReadingAdapter.data
            if (!data.isNullOrEmpty()) {
                try {
                    context?.let {
                        val bundle = Bundle()
                        bundle.putLong("args", data[0].id)
                        HeardActivity().getInstance(it, bundle, HeardActivity::class.java)
                    }
                } catch (e: Exception) {
                }
            }
        }
        // Resets paging and reruns every request, then empties the topic buffer; the refresh
        // indicator is finished at once instead of waiting for responses.
        binding!!.swipeRefreshLayout.setOnRefreshListener {
            classPageId = 1
            postApi()
            bookDetailsList.clear()
            it.finishRefresh()
        }
        // The next batch is requested only when the network is connected, but the load-more
        // indicator is finished in both cases.
        binding!!.swipeRefreshLayout.setOnLoadMoreListener {
            if (NetworkUtils.isConnected()) {
                classPageId++
                postResourceApi()
            }
            it.finishLoadMore()
        }
        binding!!.viewBanner.banner.setOnPageChangeListener(this)
        binding!!.viewBanner.banner.setOnBannerListener(this)
        binding!!.viewBanner.tvSpecialDetails.setOnClickListener {
            context?.let {
                SpecialViewTeacherClassActivity().getInstance(it,SpecialViewTeacherClassActivity::class.java)
            }
        }
        homeHeardReadingAdapter.setOnItemClickListener(object :OnItemClickListener{
            override fun onItemClick(view: View?, viewType: Int, item: Any?, position: Int) {
                try {
                    context?.let { ctx ->
                        val bundle = Bundle()
                        // When the adapter has no item at the position, HeardActivity is opened
                        // with an empty bundle.
                        homeHeardReadingAdapter.getItem(position)?.let { news ->
                            bundle.putLong("args", news.id)
                        }
                        HeardActivity().getInstance(ctx,bundle,HeardActivity::class.java)
                    }
                }catch (e: Exception) {
                }
            }
        })
    }

    /**
     * Routes by position alone: positions 0 to 4 each open a fixed activity, and any other
     * position is ignored; view, viewType and item are not read.
     */
    override fun onItemClick(view: View?, viewType: Int, item: Any?, position: Int) {
        when (position) {
            0 -> {//推荐书单
                context?.let {
                    SpecialDetailViewActivity().getInstance(
                        it,
                        SpecialDetailViewActivity::class.java
                    )
                }
            }
            1 -> {
                context?.let {
                    RecommendedReadingActivity().getInstance(
                        it,
                        RecommendedReadingActivity::class.java
                    )
                }
            }
            2 -> {
                context?.let {
                    RecommendedCentennialJourneyActivity().getInstance(
                        it,
                        RecommendedCentennialJourneyActivity::class.java
                    )
                }
            }
            3 -> {
                context?.let {
                    HeardActivity().getInstance(it, HeardActivity::class.java)
                }
            }
            4 -> {
                //抖音推荐书单
                context?.let {
                    RecommendedTweetsActivity().getInstance(
                        it,
                        RecommendedTweetsActivity::class.java
                    )
                }
            }
        }
    }

    /**
     * The item type is compared with ResourceTypeEnum names, and any other type is ignored.
     * RESOURCE parses content with toLong, which throws NumberFormatException for non-numeric
     * text; RESOURCES passes the whole item as a Serializable; LINK opens content as a web page
     * titled with the item's title.
     */
    override fun OnBannerClick(position: Int) {
        val carouseListEntityItem=bannerList[position]
        if (ObjectUtils.isNotEmpty(carouseListEntityItem)){
            when(carouseListEntityItem.type){
                ResourceTypeEnum.RESOURCE.name->{
                    context?.let {
                        BookDetailsActivity().getInstance(it,carouseListEntityItem.content.toLong())
                    }
                }
                ResourceTypeEnum.RESOURCES.name->{
                    val bundle = Bundle().apply {
                        putSerializable(
                            "carouseListEntityItem",
                            carouseListEntityItem
                        )
                    }
                    context?.let {
                        BannerSpecialDetailsActivity().getInstance(
                            it,
                            bundle,
                            BannerSpecialDetailsActivity::class.java
                        )
                    }
                }
                ResourceTypeEnum.LINK.name->{
                    context?.let {
                        WebViewActivity().getInstance(it,carouseListEntityItem.title,carouseListEntityItem.content)
                    }
                }
            }
        }
    }

    /**
     * A null result changes nothing. Otherwise bannerList is replaced and each item's cover URL is
     * handed to the banner, which starts with a 5000 ms delay and auto-play.
     */
    private fun setBannerViewGroup(it: CarouseListEntity?) {
        if (it!=null){
            bannerList= it
            //轮播图
            val imageList = ArrayList<ImageView>()
            //banner的图片
            val imgUrl = ArrayList<String>()
            val size =it.size
            if (size > 0) {
                for (i in 0 until size) {
                    imgUrl.add(it[i].cover)
                    val img = ImageView(context)
                    GlideUtil.loadRoundImage(context, it[i].cover, img)
                    imageList.add(img)
                }
            }
            binding!!.viewBanner.banner.setImages(imgUrl).setImageLoader(GlideImageLoader())
                .setDelayTime(5000).isAutoPlay(true).start()
        }
    }

    /**
     * The banner is registered with this listener in initListener, but all three page callbacks
     * are empty.
     */
    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
    }

    override fun onPageSelected(position: Int) {
    }

    override fun onPageScrollStateChanged(state: Int) {
    }
}
