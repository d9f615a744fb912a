/*
 * Loads the recommended thematic list page by page and shows it in a refreshable list. Each page
 * of up to 20 items is stored in allList. postResourceApi sends those items to
 * ytysNextThematicList in batches of at most 8. Each detail response adds its entity to copyList.
 * Once a response has no further items and allList is empty, copyList is shown in the adapter and
 * cleared: it replaces the list on the first page and is appended on later pages.
 */
package com.pribenix.yuntulibrary.ui.activity

import androidx.core.view.isVisible
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.pribenix.yuntulibrary.R
import com.pribenix.yuntulibrary.base.BaseActivity
import com.pribenix.yuntulibrary.databinding.ActivitySpecialTeacherClassBinding
import com.pribenix.yuntulibrary.ui.entity.HomeClassSpecialListEntity
import com.pribenix.yuntulibrary.ui.entity.SpecialEntityItem
import com.pribenix.yuntulibrary.ui.entity.SpecialItem
import unnamed.HomeSpecialAdapter
import unnamed.TabHomeViewModel

/**
 *  专题
 */
class SpecialViewTeacherClassActivity : BaseActivity<ActivitySpecialTeacherClassBinding>() {
    override fun setTitleView(): Int {
        return binding!!.appTitle.appTitle.id
    }

    private val viewModel = TabHomeViewModel()
    private var homeSpecialAdapter = HomeSpecialAdapter()

    /**
     * Page items still waiting to be sent for detail loading; postResourceApi removes each batch
     * as it sends it.
     */
    private var allList: MutableList<SpecialEntityItem> = ArrayList()
    /**
     * Entities gathered from detail responses, held until a whole page is finished and then moved
     * to the adapter.
     */
    private var copyList: MutableList<SpecialEntityItem> = ArrayList()
    override fun initUI() {
        binding!!.rvClass.adapter = homeSpecialAdapter
        binding!!.appTitle.tvTitle.text = getString(R.string.recommended_thematic)
        binding!!.rvClass.hasFixedSize()
    }

    override fun initPostApi() {
        // pageId selects the page to fetch and decides whether results replace or append.
        viewModel.ytysSpecialList(pageId, 20, false)
    }

    override fun initListener() {
        binding!!.appTitle.ivTitleBack.setOnClickListener { finish() }
        // Setting pageId to 1 makes the finished page replace the adapter contents rather than
        // append to them.
        binding!!.swipeRefreshLayout.setOnRefreshListener { refreshLayout ->
            pageId = 1
            initPostApi()
            refreshLayout.finishRefresh()

        }
        binding!!.swipeRefreshLayout.setOnLoadMoreListener { refreshLayout ->
            pageId++
            initPostApi()
            refreshLayout.finishLoadMore()
        }
    }

    override fun observeViweModel() {

        viewModel.specialLiveData.observe(this) {
            if (it.isNotEmpty()) {
                binding!!.swipeRefreshLayout.isVisible = true
                // Adding the page to the pending queue and calling postResourceApi starts the
                // batched detail requests.
                allList.addAll(it)
                postResourceApi()

            } else {
                // An empty page stops load-more; an empty first page also hides the list.
                binding!!.swipeRefreshLayout.setNoMoreData(true)
                if (pageId == 1) binding!!.swipeRefreshLayout.isVisible = false
            }


        }
        viewModel.specialValueLiveData.observe(this) {
            val homeClassList = ArrayList<HomeClassSpecialListEntity>()
            if (it.specialListEntity != null) {
                // Each detail response may carry one entity, which is collected here whichever
                // branch runs next.
                copyList.add(it.specialListEntity!!)
            }
            // Once every pending item has been fetched, publish the collected entries
            if (it.list.isNullOrEmpty() && allList.isNotEmpty()) {
                postResourceApi()
            } else if (it.list.isNullOrEmpty()) {
                // Every collected entity is wrapped with view type 2 before it goes to the
                // adapter.
                if (pageId == 1) {
                    for (item in copyList) {
                        homeClassList.add(HomeClassSpecialListEntity(item, 2))
                    }
                    homeSpecialAdapter.setNewData(homeClassList)
                    copyList.clear()
                } else {
                    for (item in copyList) {
                        homeClassList.add(HomeClassSpecialListEntity(item, 2))
                    }
                    homeSpecialAdapter.addData(homeClassList)
                    copyList.clear()
                }
            } else {
                // A response that still lists items has them requested again, so the chain goes on
                // until a response comes back empty.
                viewModel.ytysNextThematicList(it.list)
            }
        }
    }

    private fun postResourceApi() {
        // refreshLayout is null only when items are pending; if allList is empty, load-more is
        // marked finished and no batch is sent.
        val refreshLayout = if (allList.isNotEmpty()) {
            null
        } else {
            binding!!.swipeRefreshLayout.setNoMoreData(true)
        }

        if (refreshLayout == null) {
            // For example, 20 pending items go out as 8, then 8, then 4, each batch sent when the
            // previous chain ends.
            val limit = if (allList.size > 8) {
                8
            } else {
                allList.size
            }
            val list = ArrayList<SpecialEntityItem>()
            for (item in 0 until limit) {
                list.add(allList[item])
            }
            allList.removeAll(list)
            viewModel.ytysNextThematicList(list)
        }
    }
}
