/*
 * Shows the newest resources page by page, 20 per request, through
 * TabHomeViewModel.ytysResourceNewest. Refresh resets pageId to 1, and load-more raises it before
 * requesting. The observer of newestLiveData replaces the list on page 1 and appends on later
 * pages. Tapping an item opens BookDetailsActivity with that item's id.
 */
package com.pribenix.yuntulibrary.ui.activity

import android.view.View
import androidx.lifecycle.Observer
import com.pribenix.yuntulibrary.R
import com.pribenix.yuntulibrary.base.BaseActivity
import com.pribenix.yuntulibrary.databinding.ActivityNewBookRankBinding
import com.pribenix.yuntulibrary.interfaces.OnItemClickListener
import com.pribenix.yuntulibrary.ui.weight.ViewUtils
import unnamed.TabClassAdapter
import unnamed.TabHomeViewModel

/**
 *最新上架作品
 */
class NewBookRankListActivity : BaseActivity<ActivityNewBookRankBinding>() {

    /**
     * The view model is created directly, and its newestLiveData drives the list in
     * observeViweModel.
     */
    private val viewModel: TabHomeViewModel = TabHomeViewModel()

    private var tabClassAdapter: TabClassAdapter = TabClassAdapter()
    override fun initUI() {
        binding!!.appTitle.tvTitle.text = getString(R.string.new_book_rank_title)
        binding!!.rvList.adapter = tabClassAdapter
        //设置公告
        binding!!.tvName.text = ViewUtils.getTitle(getString(R.string.new_book_rank_title))
        binding!!.tvDescription.text = ViewUtils.getTitle(getString(R.string.new_book_rank_tip))
    }

    override fun initPostApi() {
        viewModel.ytysResourceNewest(pageId,20)
    }

    override fun initListener() {
        binding!!.appTitle.ivTitleBack.setOnClickListener { finish() }
        // The refresh spinner is closed as soon as the request is sent, not when results arrive.
        binding!!.swipeRefreshLayout.setOnRefreshListener {
            pageId = 1
            initPostApi()
            it.finishRefresh()
        }
        binding!!.swipeRefreshLayout.setOnLoadMoreListener {
            pageId++
            initPostApi()
            it.finishLoadMore()
        }
        tabClassAdapter.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(view: View?, viewType: Int, data: Any?, position: Int) {
                // getItem is asserted non-null, so the tapped position must exist in the adapter's
                // data.
                BookDetailsActivity().getInstance(
                    this@NewBookRankListActivity,
                    tabClassAdapter.getItem(position)!!.id
                )
            }
        })
    }

    override fun observeViweModel() {
        viewModel.newestLiveData.observe(this, Observer {
            if (pageId == 1) {
                tabClassAdapter.setNewData(it)
                // binding.view is hidden once the first page arrives, even if that page is empty.
                binding!!.view.visibility = View.GONE
            } else
                tabClassAdapter.addData(it)

            // Only an empty later page sets no-more-data; an empty first page leaves load-more
            // enabled.
            if (it.isEmpty() && pageId != 1) {
                binding!!.swipeRefreshLayout.setNoMoreData(true)
            }
        })
    }

    override fun setTitleView(): Int {
        return binding!!.appTitle.appTitle.id
    }

}
