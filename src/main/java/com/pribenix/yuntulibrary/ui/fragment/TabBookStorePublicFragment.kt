/*
 * Builds the public bookstore home tab: a banner carousel with a search bar and category grid,
 * ranking and listening panels, and a paged list of special topics. postApi fires the view-model
 * requests, and observeViewModel turns each LiveData result into UI. Special topics go through a
 * pipeline: splitDataForType gives each item a layout type, then postApiData requests tag
 * resources for one item at a time. The thematicsLiveData observer moves it to the next item, and
 * when the walk ends the collected items are pushed into homeAdapter. classPageId is shared with
 * the refresh and load-more listeners, and it decides whether a batch replaces the list or is
 * appended to it.
 */
package com.pribenix.yuntulibrary.ui.fragment

import android.os.Bundle
import android.view.View
import android.widget.ImageView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.viewpager.widget.ViewPager

import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.ObjectUtils
import com.blankj.utilcode.util.UiMessageUtils
import com.youth.banner.listener.OnBannerListener
import com.pribenix.yuntulibrary.base.BaseFragment
import com.pribenix.yuntulibrary.databinding.FragmentTabPublicHomeBinding
import com.pribenix.yuntulibrary.event.ResourceTypeEnum
import com.pribenix.yuntulibrary.interfaces.OnItemClickListener
import com.pribenix.yuntulibrary.ui.activity.BannerSpecialDetailsActivity
import com.pribenix.yuntulibrary.ui.activity.BookDetailsActivity
import com.pribenix.yuntulibrary.ui.activity.HeardActivity
import com.pribenix.yuntulibrary.ui.activity.RankDetailsActivity
import com.pribenix.yuntulibrary.ui.activity.RecommendedCentennialJourneyActivity
import com.pribenix.yuntulibrary.ui.activity.RecommendedReadingActivity
import com.pribenix.yuntulibrary.ui.activity.RecommendedTweetsActivity
import com.pribenix.yuntulibrary.ui.activity.SearchActivity
import com.pribenix.yuntulibrary.ui.activity.SpecialDetailViewTeacherActivity
import com.pribenix.yuntulibrary.ui.activity.WebViewActivity
import com.pribenix.yuntulibrary.ui.entity.CarouseListEntity
import com.pribenix.yuntulibrary.ui.entity.CarouseListEntityItem
import com.pribenix.yuntulibrary.ui.entity.HomeEntity
import com.pribenix.yuntulibrary.ui.entity.SpecialEntityItem
import com.pribenix.yuntulibrary.ui.weight.CollectionResourcesView
import com.pribenix.yuntulibrary.ui.weight.NewBookRankView
import com.pribenix.yuntulibrary.ui.weight.TodayListenerView
import com.pribenix.yuntulibrary.ui.weight.ViewUtils
import com.pribenix.yuntulibrary.utils.AppManger
import com.pribenix.yuntulibrary.utils.Constance
import com.pribenix.yuntulibrary.utils.GlideImageLoader
import com.pribenix.yuntulibrary.utils.GlideUtil

import java.util.ArrayList

import kotlin.jvm.JvmStatic

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import unnamed.HomeClasstificationAdapter
import unnamed.PublicHomeAdapter
import unnamed.TabHomeViewModel

class TabBookStorePublicFragment : BaseFragment<FragmentTabPublicHomeBinding>(), OnItemClickListener,
    OnBannerListener, ViewPager.OnPageChangeListener {
    /**
     * Panels are created lazily by the first non-null result of their LiveData and then reused, so
     * each frame gets its view swapped in only once.
     */
    private var newBookRankView: NewBookRankView? = null
    private var todayListenerView: TodayListenerView? = null
    private var collectionResourcesView: CollectionResourcesView? = null
    private var homeAdapter: PublicHomeAdapter? = null
    private var homeClasstificationAdapter = HomeClasstificationAdapter()
    /**
     * Replaced on every carousel result; OnBannerClick and onPageSelected index into this list, so
     * it must match the images handed to the banner.
     */
    private var bannerList = ArrayList<CarouseListEntityItem>()
    private var uiMessageCallback: UiMessageUtils.UiMessageCallback? = null

    companion object {
        @JvmStatic
        fun newInstance(): TabBookStorePublicFragment {
            return TabBookStorePublicFragment()
        }
    }

    val viewModel = TabHomeViewModel()

    private var specialFixedEntity = ArrayList<SpecialEntityItem>()

    /**
     * Page of the special-topic list; 1 means the next finished batch replaces the adapter data,
     * and any higher value appends.
     */
    var classPageId = 1

    //当前页的数据
    private var mThematicList = ArrayList<SpecialEntityItem>()

    //最大放回数据的长度
    private var mMaxPageCount = 10
    
    //分页数据
    private var mThematicPosition = 0
    /**
     * homeAdapter stays null when no activity is attached; every later adapter call uses ?. and so
     * silently does nothing in that case.
     */
    override fun initUI() {
        homeAdapter = if (activity == null) null else PublicHomeAdapter()
        binding!!.appTitle.ivTitleBack.visibility = View.GONE
        binding!!.rvHome.adapter = homeAdapter
        setTitleName(binding!!.appTitle.tvTitle)
        initBannerView()
        // The personalization event shows or hides the today-listener panel. The change-today
        // event requests ytysMyLike(1), whose result comes back through myLikeLiveData.
        uiMessageCallback = UiMessageUtils.UiMessageCallback { message ->
            when (message.id) {
                Constance.personalizationEvent -> {
                    todayListenerView?.let { it.setVisibility(if (AppManger().agreePersonalization) View.VISIBLE else View.GONE) }
                }
                Constance.changeTodayEvent -> {
                    viewModel.ytysMyLike(1)
                }
            }
        }
        // The same callback object is kept in a field so onDestroy can remove exactly this
        // listener.
        uiMessageCallback?.let { UiMessageUtils.getInstance()?.addListener(it) }
    }

    private fun initBannerView() {
        binding!!.viewBanner.banner.setIndicatorGravity(6)
        // Category shortcuts are laid out four per row; onItemClick maps the positions 0 to 3.
        binding!!.viewBanner.rvClass.layoutManager = GridLayoutManager(context, 4)
        binding!!.viewBanner.rvClass.adapter = homeClasstificationAdapter
        homeClasstificationAdapter.setNewData(HomeEntity.mClassList)
    }

    override fun onResume() {
        super.onResume()
        val searchHistoryList = AppManger().getSearchHistoryList()
        // reverse() reorders the returned list in place, so element 0 is what was the last stored
        // entry. The search hint therefore shows the most recently appended search.
        if (ObjectUtils.isNotEmpty(searchHistoryList) ) {
            searchHistoryList.reverse()
            binding!!.viewBanner.tvSearch.text = searchHistoryList.get(0).name
        }

    }

    /**
     * Called at startup and again on pull-to-refresh; every result arrives through the observers
     * set up in observeViewModel.
     */
    override fun postApi() {
        viewModel.ytysCarouselList()
        //今日之声
        viewModel.ytysResourceToday()
        //新书排行
        viewModel.ytysResourceNewest(1, 1)

        // withContext does not return until its three async children finish. The three requests
        // may run concurrently, so their LiveData results can come back in any order.
        GlobalScope.launch {
            withContext(Dispatchers.IO) {
                //部门专辑集合
                async { viewModel.ytysResourceDept(1, 4) }
                //专题固定
                async { viewModel.ytysSpecialList(1, 1, true) }
                //专题集合
                async { viewModel.ytysSpecialList(classPageId, 10, false) }
            }
        }
    }

    override fun setTitleView(): Int {
        return binding!!.appTitle.appTitle.id
    }

    //布局加载
    override fun observeViewModel() {
        // A null carousel result is ignored inside setBannerViewGroup.
        viewModel.mutableLiveData.observe(this){
            setBannerViewGroup(it)
        }
        //我喜欢啊
        viewModel.myLikeLiveData.observe(this){
            if (ObjectUtils.isNotEmpty(it)) {
                if (ObjectUtils.isNotEmpty(it[0])) {
                    todayListenerView?.setUIData(it[0])
                }
            }
        }
        //今日之声
        viewModel.resourceTodayLiveData.observe(this){
            // The panel is built and swapped into its frame on the first non-null result. Later
            // results only refresh its data, and it is hidden again whenever personalization is
            // not agreed.
            if (it != null ) {
                if (todayListenerView == null) {
                    todayListenerView = TodayListenerView(requireContext())
                    binding!!.viewHomeRank.frameTodayListener.visibility = View.VISIBLE
                    ViewUtils.replaceView(binding!!.viewHomeRank.frameTodayListener, todayListenerView)
                }
                todayListenerView!!.setUIData(it)
                if (!AppManger().agreePersonalization) {
                    todayListenerView!!.setVisibility(View.GONE)
                }
            }

        }
        //新书排行
        viewModel.newestLiveData.observe(this){
            if (it != null) {
                if (newBookRankView == null) {
                    newBookRankView = NewBookRankView(requireContext())
                    ViewUtils.replaceView(binding!!.viewHomeRank.frameBookRank, newBookRankView)
                }

                newBookRankView?.setUIData(it)
            }
        }
        //专辑资源
        viewModel.deptLiveData.observe(this){
            // An empty department list leaves the frame untouched, so a collection panel already
            // built keeps showing its older data.
            if (it.list.isNotEmpty()) {
                val recommendBookstore = it.list
                if (collectionResourcesView == null) {
                    collectionResourcesView = CollectionResourcesView(requireContext())
                    binding!!.viewHomeRank.frameCollectionResources.visibility = View.VISIBLE
                    ViewUtils.replaceView(binding!!.viewHomeRank.frameCollectionResources, collectionResourcesView)
                }

                collectionResourcesView?.setUIData(recommendBookstore, true)
            }
        }
        //专题固定
        viewModel.specialFixedLiveData.observe(this){
            // The stored list is what the frameTab click opens; only its first item is used, both
            // for the cover image and for navigation.
            specialFixedEntity = it
            if (it.isNotEmpty()) {
                val url = specialFixedEntity[0].cover
                GlideUtil.loadRoundImage(activity, url, binding!!.viewHomeRank.frameTab)
            }
        }
        //专题
        viewModel.specialLiveData.observe(this){
            // Each page of special topics, from the first load or from load-more, restarts the
            // typing and tag-request pipeline.
            splitDataForType(it)
        }
        //专题的b标签资源
        viewModel.thematicsLiveData.observe(this){
            // Each tag-resource result moves the walk one position forward. If a request never
            // emits, the walk stops there and nothing is pushed to the adapter.
            postApiData(mThematicPosition + 1, mThematicList)
        }
    }

    /**
     * Gives each item a layout type (0, 1 or 2) based on its cover and on the types of the one or
     * two items before it. Index 0 is always 0. A covered item turns into a 1 or 0 when it follows
     * a 2, and otherwise into a 2. An uncovered item alternates with the type before it. Example
     * with covers [any, yes, yes, no]: 0; index 1 has no earlier neighbour to check, so 2; index 2
     * follows a 2 and two back is 0, so 1; index 3 has no cover and follows a 1, so 0. Result: 0,
     * 2, 1, 0.
     */
    private fun splitDataForType(list: ArrayList<SpecialEntityItem>) {
        if(list.isNotEmpty()) {
            val size = list.size
            if (size > 0) {
                for (index in 0 until size) {
                    val entityItem = list[index]
                    if (index == 0) {
                        entityItem.type = 0
                    } else if (ObjectUtils.isNotEmpty(entityItem.cover)) {
                        if (index - 1 > 0) {  //排除第一
                            if (list[index - 1].type == 2) {   //同一行展现 B、C
                                // If the item two back has a type other than 0 or 1, no branch
                                // matches and the item keeps the type it already had.
                                when (list[index - 2].type) {  // 取上两条的数据
                                    0 -> {
                                        entityItem.type = 1
                                    }
                                    1 -> {
                                        entityItem.type = 0
                                    }
                                }
                            } else {
                                entityItem.type = 2
                            }
                        } else {
                            entityItem.type = 2
                        }
                    } else if (ObjectUtils.isEmpty(entityItem.cover)) {
                        // Index 1 has only one predecessor, so uncovered items at index 1 take the
                        // else branch and become type 1.
                        if (index - 1 > 0) {
                            when (list[index - 1].type) {
                                0 -> {
                                    entityItem.type = 1
                                }
                                1 -> {
                                    entityItem.type = 0
                                }
                                2 -> {
                                    when (list[index - 2].type) {  // 取上两条的数据
                                        0 -> {
                                            entityItem.type = 1
                                        }
                                        1 -> {
                                            entityItem.type = 0
                                        }
                                    }
                                }

                            }

                        } else {
                            entityItem.type = 1
                        }
                    }
                }
            }
            //开始第二波请求  专题的标签 list
            mThematicList = list;
            postApiData(mThematicPosition, list);
        }
    }

    /**
     * Walks the items one position at a time and stops at the list size or mMaxPageCount (10),
     * whichever is smaller. Type 2 items need no request and are skipped by recursing straight to
     * the next position. Type 0 requests 4 resources and all other types request 3. Once past the
     * end, it collects the finished items and hands them to the adapter.
     */
    private fun postApiData(position: Int, list: ArrayList<SpecialEntityItem>) {
        //首页标签接口
        try {
            if (ObjectUtils.isEmpty(list)) {
                binding!!.swipeRefreshLayout.setNoMoreData(true)
                return
            }
            if (position < list.size && position< mMaxPageCount) {
                // The position is saved before the request so the thematics observer knows where
                // to continue.
                mThematicPosition = position
                val entityItem = list[position]
                val type = entityItem.type
                when (type) {
                    2 -> {
                        postApiData(mThematicPosition + 1, mThematicList)
                    }
                    0 -> {
                        viewModel.ytysThematicList(1, 4, entityItem.id, entityItem)
                    }
                    else -> {
                        viewModel.ytysThematicList(1, 3, entityItem.id, entityItem)
                    }
                }
            } else {  //专题资源结束
                // The cursor is reset so the next page starts its walk from 0.
                mThematicPosition = 0
                //处理拼接B类型或C类型
                var list2 = ArrayList<SpecialEntityItem>()
                // Only the first mMaxPageCount items are examined; with 14 topics, indices 10 to
                // 13 stay in mThematicList.
                val size = if (mThematicList.size > mMaxPageCount) {
                    mMaxPageCount
                } else {
                    mThematicList.size
                }
                if (size > 0) {
                    for (index in 0 until  size) {
                        val entityItem = mThematicList[index]
                        // A type 2 item is kept even with an empty list; other types are kept only
                        // if their list is non-empty.
                        if (entityItem.type == 2) {   //模块
                            list2.add(entityItem)
                        } else if (ObjectUtils.isNotEmpty(entityItem.list)) {
                            list2.add(entityItem)
                        }
                    }
                }
                //从待处理列表中移除已取出的数据
                mThematicList.removeAll(list2)
                if (classPageId == 1) {
                    homeAdapter?.setNewData(list2)
                } else {
                    homeAdapter?.addData(list2)
                }
                //没有更多数据
                if (ObjectUtils.isEmpty(list2)) {
                    binding!!.swipeRefreshLayout.setNoMoreData(true)
                }
            }
        } catch (e: IndexOutOfBoundsException) {

        }
    }

    override fun initListener() {
        binding!!.viewHomeRank.frameHotRank.setOnClickListener {
            context?.let { RankDetailsActivity().getInstance(it, RankDetailsActivity::class.java) }
        }
        binding!!.viewHomeRank.frameTab.setOnClickListener {
            if (specialFixedEntity.isNotEmpty()) {
                val bundle = Bundle()
                val specialEntityItem = specialFixedEntity[0]
                bundle.putSerializable("specialEntityItem", specialEntityItem)
                context?.let { SpecialDetailViewTeacherActivity().getInstance(it, bundle,SpecialDetailViewTeacherActivity::class.java) }
            }
        }
        binding!!.viewBanner.rlSearch.setOnClickListener {
            context?.let { SearchActivity().getInstance(it, SearchActivity::class.java) }
        }
        binding!!.swipeRefreshLayout.setOnRefreshListener {
            // Resetting the page to 1 makes the next finished batch replace the adapter contents
            // instead of appending. The two Constance ids are reset together with it.
            classPageId = 1
            Constance.horizontalId = 0
            Constance.verticalId = 0
            postApi()
            // The refresh indicator finishes at once; the data arrives later through the
            // observers.
            it.finishRefresh()
        }
        binding!!.swipeRefreshLayout.setOnLoadMoreListener {
            // Without a network connection the page number is not advanced, so the same page is
            // requested on the next attempt.
            if (NetworkUtils.isConnected()) {
                classPageId++
                viewModel.ytysSpecialList(classPageId, 10, false)
            }
            it.finishLoadMore()
        }
        binding!!.viewBanner.banner.setOnPageChangeListener(this)
        binding!!.viewBanner.banner.setOnBannerListener(this)
        homeClasstificationAdapter.setOnItemClickListener(this)
    }

    /**
     * Selects the screen by grid position alone; view, viewType and data are ignored, and any
     * position past 3 does nothing.
     */
    override fun onItemClick(view: View?, viewType: Int, data: Any?, position: Int) {
        when (position) {
            0 -> {
                context?.let { RecommendedReadingActivity().getInstance(it, RecommendedReadingActivity::class.java) }
            }
            1 -> {
                context?.let { RecommendedCentennialJourneyActivity().getInstance(it, RecommendedCentennialJourneyActivity::class.java) }
            }
            2 -> {
                context?.let { HeardActivity().getInstance(it, HeardActivity::class.java) }
            }
            3 -> {
                context?.let { RecommendedTweetsActivity().getInstance(it, RecommendedTweetsActivity::class.java) }
            }
        }
    }

    override fun OnBannerClick(position: Int) {
        // position indexes bannerList, which setBannerViewGroup replaced along with the images.
        val item = bannerList[position]
        if (ObjectUtils.isNotEmpty(item)) {
            val type = item.type
            // The type string is matched against the enum constant names, and any other type does
            // nothing. For RESOURCE, content must parse as a Long book id; empty content returns
            // early.
            if (type == ResourceTypeEnum.RESOURCE.name) {
                if (ObjectUtils.isEmpty(item.content)) {
                    return
                }
                context?.let { BookDetailsActivity().getInstance(it, item.content.toLong()) }
            } else if (type == ResourceTypeEnum.RESOURCES.name) {
                val bundle = Bundle()
                bundle.putSerializable("carouseListEntityItem", item)
                context?.let { BannerSpecialDetailsActivity().getInstance(it, bundle,BannerSpecialDetailsActivity::class.java) }
            } else if (type == ResourceTypeEnum.LINK.name) {
                context?.let { WebViewActivity().getInstance(it, item.title, item.content) }
            }
        }


    }

    /**
     * Adds each cover URL in order and loads the first cover as the blurred background. It then
     * starts the banner with autoplay and a 5000 ms delay, and onPageSelected updates the
     * background from then on.
     */
    private fun setBannerViewGroup(list: CarouseListEntity?) {
        if (list != null) {
            bannerList = list
            val image = ArrayList<ImageView>()
            val images = ArrayList<String?>()
            val size = list.size
            if (size > 0) {
                for (i in 0 until size) {
                    images.add(list[i].cover)
                    val imageView = ImageView(context)
                    GlideUtil.loadRoundImage(context, list[i].cover, imageView)
                    //轮播默认第一张背景图
                    if (i == 0) {
                        GlideUtil.loadTransImage(context,
                            list[i].cover,
                            binding!!.viewBanner.ivBannerBg
                        )
                    }
                    image.add(imageView)
                }
            }
            binding!!.viewBanner.banner.setImages(images).setImageLoader(GlideImageLoader()).setDelayTime(5000)
                .isAutoPlay(true).start()
        }
    }

    override fun onPageScrollStateChanged(state: Int) {

    }

    override fun onPageSelected(position: Int) {
        // The bounds check keeps a page index from outside the current bannerList from throwing.
        if (position < bannerList.size) {
            val url = bannerList[position].cover
            GlideUtil.loadTransImage(context, url, binding!!.viewBanner.ivBannerBg)
        }
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

    }

    override fun onDestroy() {
        super.onDestroy()
        // Listeners for id 171 are removed, along with the listener added in initUI.
        UiMessageUtils.getInstance()?.removeListeners(Constance.personalizationEvent)
        uiMessageCallback?.let { UiMessageUtils.getInstance()?.removeListener(it) }
    }
}
