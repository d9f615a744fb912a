/*
 * Shows recommended topics as a paged list built in two stages. First, a page of topic entries is
 * fetched and queued in allList, then released in batches of up to eight to ytysNextThematicList.
 * The per-topic results that come back are gathered in copyList until one arrives with no
 * remaining list, and the gathered entries then go to homeAdapter. pageId decides whether that
 * flush replaces the adapter's data (page 1) or appends to it. Pull-to-refresh resets pageId to 1,
 * and load-more increments it, before requesting again.
 */
package com.pribenix.yuntulibrary.ui.activity

import android.view.View
import com.pribenix.yuntulibrary.R
import com.pribenix.yuntulibrary.base.BaseActivity
import com.pribenix.yuntulibrary.databinding.ActivitySpecialDetailBinding
import com.pribenix.yuntulibrary.ui.entity.HomeClassSpecialListEntity
import com.pribenix.yuntulibrary.ui.entity.SpecialEntityItem
import com.pribenix.yuntulibrary.ui.entity.SpecialItem
import unnamed.HomeAdapter
import unnamed.TabHomeViewModel

/**
 * 专题详情
 */
class SpecialDetailViewActivity:BaseActivity<ActivitySpecialDetailBinding>() {
    private val viewModel: TabHomeViewModel = TabHomeViewModel()
    private var homeAdapter: HomeAdapter = HomeAdapter()
    /**
     * Queue of fetched topic entries not yet sent on; postResourceApi takes its batches from the
     * front.
     */
    private var allList: MutableList<SpecialEntityItem> = mutableListOf()
    /**
     * Collects the entity of each SpecialItem received until the batch finishes; it is cleared
     * after every flush to the adapter.
     */
    private var copyList: MutableList<SpecialEntityItem> = mutableListOf()

    override fun initUI() {
        binding!!.rvClass.adapter = homeAdapter
        binding!!.appTitle.tvTitle.text = getString(R.string.recommended_thematic)
        binding!!.rvClass.hasFixedSize()
    }

    override fun initPostApi() {
        // Asks for the page held in pageId, size 20.
        viewModel.ytysSpecialList(pageId,20,false)
    }

    override fun initListener() {
        binding!!.appTitle.ivTitleBack.setOnClickListener{finish()}
        binding!!.swipeRefreshLayout.setOnRefreshListener { refreshLayout ->
            pageId =1
            initPostApi()
            refreshLayout.finishRefresh()
        }
        binding!!.swipeRefreshLayout.setOnLoadMoreListener { refreshLayout ->
            pageId ++
            initPostApi()
            refreshLayout.finishLoadMore()
        }
    }

    override fun observeViweModel() {
        // Each page response releases at most one batch from allList, so queued topics beyond
        // eight wait for the next response.
        viewModel.specialLiveData.observe(this){
            if (it.isNotEmpty())  {
                binding!!.swipeRefreshLayout.visibility = View.VISIBLE
                binding!!.emptyView.root.visibility = View.GONE
                allList.addAll(it)
                postResourceApi()
            }else if (pageId != 1){
                // A later page past the last one drains the topics still queued.
                postResourceApi()
            }else{
                // Only an empty first page switches the screen to the empty view.
                binding!!.swipeRefreshLayout.setNoMoreData(true)
                binding!!.swipeRefreshLayout.visibility = View.GONE
                binding!!.emptyView.root.visibility = View.VISIBLE

            }
        }
        viewModel.specialValueLiveData.observe(this){
            handleSpecialItem(it)
        }
    }
    /**
     * Called for every SpecialItem. While its list is non-empty, that list goes back to
     * ytysNextThematicList and nothing is shown yet.
     */
    private fun handleSpecialItem(it: SpecialItem){
        val copyList1 = ArrayList<HomeClassSpecialListEntity>()
        it.specialListEntity?.let { it1 -> copyList.add(it1) }

        if (it.list == null || it.list.isEmpty()) {
            // Every collected entity is wrapped with the constant 2; page 1 replaces the adapter
            // contents, and later pages append to them.
            if (pageId == 1) {
                copyList.forEach { item ->
                    copyList1.add(
                        HomeClassSpecialListEntity(item,2)
                    )
                }
                homeAdapter.setNewData(copyList1)
                copyList.clear()
            }else{
                copyList.forEach { item ->
                    copyList1.add(
                        HomeClassSpecialListEntity(item,2)
                    )
                }
                homeAdapter.addData(copyList1)
                copyList.clear()
            }
            return
        }
        viewModel.ytysNextThematicList(it.list)
    }

    private fun postResourceApi() {
        if (allList.isEmpty()){
            binding!!.swipeRefreshLayout.setNoMoreData(true)
        }else{
            // Batch size is min(8, allList.size). With 20 queued, indices 0..7 are sent and 12
            // remain; with 5 queued, all 5 go.
            var maxLength = 8
            if (allList.size <= maxLength){
                maxLength = allList.size
            }else{
                maxLength = 8
            }
            val specialList = ArrayList<SpecialEntityItem>()
            for (i in 0 until maxLength){
                specialList.add(allList[i])
            }
            // removeAll matches by equality, so any later entry equal to a sent one is also
            // dropped from the queue.
            allList.removeAll(specialList)
            viewModel.ytysNextThematicList(specialList)
        }
    }

    override fun setTitleView(): Int {
        return binding!!.appTitle.appTitle.id
    }
}
