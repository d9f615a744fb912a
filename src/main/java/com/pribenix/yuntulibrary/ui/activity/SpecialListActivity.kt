/*
 * Lists the books of one topic, received as a serialized SpecialEntityItem extra and fetched 20
 * per page by the topic's id. initUI has to set specialEntityItem and attach tabClassAdapter
 * before any request; with no extras the activity finishes. Refresh sets pageId to 1 and load-more
 * increments it, both going through initPostApi, and the observer uses pageId to choose between
 * replacing and appending. Selecting a row starts the book details screen with that row's id.
 */
package com.pribenix.yuntulibrary.ui.activity

import android.os.Bundle
import android.view.View
import com.pribenix.yuntulibrary.base.BaseActivity
import com.pribenix.yuntulibrary.databinding.ActivitySpecialListBinding
import com.pribenix.yuntulibrary.interfaces.OnItemClickListener
import com.pribenix.yuntulibrary.ui.entity.SpecialEntityItem
import unnamed.TabClassAdapter
import unnamed.TabHomeViewModel

class SpecialListActivity : BaseActivity<ActivitySpecialListBinding>() {
    private var specialEntityItem: SpecialEntityItem? = null
    private var tabClassAdapter: TabClassAdapter = TabClassAdapter()
    private val viewModel: TabHomeViewModel = TabHomeViewModel()

    override fun initUI() {
        val bundle: Bundle? = intent.extras
        if (bundle != null) {
            specialEntityItem = bundle.getSerializable("specialEntityItem") as SpecialEntityItem?
            binding!!.appTitle.tvTitle.text = specialEntityItem!!.name
            binding!!.tvName.text = specialEntityItem!!.name
            binding!!.tvDescription.text = specialEntityItem!!.summary
            binding!!.rvList.adapter = tabClassAdapter
        } else {
            finish()
        }
    }

    override fun initPostApi() {
        // Skipped entirely when no topic was read in initUI.
        specialEntityItem?.let { viewModel.ytysThematicList(pageId, 20, it.id) }
    }

    override fun initListener() {
        binding!!.appTitle.ivTitleBack.setOnClickListener { finish() }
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
        tabClassAdapter.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(view: View?, viewType: Int, data: Any?, position: Int) {
                // getItem(position) is asserted non-null; its id identifies the book to open.
                BookDetailsActivity().getInstance(
                    this@SpecialListActivity, tabClassAdapter.getItem(
                        position
                    )!!.id
                )
            }
        })
    }

    override fun observeViweModel() {
        viewModel.thematicsLiveData.observe(this) { entity ->
            if (pageId == 1) {
                tabClassAdapter.setNewData(entity)
                binding!!.view.visibility = View.GONE
            } else {
                tabClassAdapter.addData(entity)
            }
            // An empty page after the first marks no more data, which stops further load-more.
            if (entity.isEmpty() && pageId != 1) {
                binding!!.swipeRefreshLayout.setNoMoreData(true)
            }
        }
    }


    override fun setTitleView(): Int {
        return binding!!.appTitle.appTitle.id
    }


}
