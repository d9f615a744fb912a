/*
 * Shows one ranking list of books, library or platform, chosen by an int in the fragment arguments
 * and fetched 20 at a time. postApi requests page pageId of that ranking. The observer replaces
 * the adapter's list on page 1 and appends later pages. Refresh resets pageId to 1 and load-more
 * increments it before calling postApi, and both stop their spinner right after the request is
 * sent.
 */
package com.pribenix.yuntulibrary.ui.fragment

import android.os.Bundle
import android.view.View
import com.pribenix.yuntulibrary.base.BaseFragment
import com.pribenix.yuntulibrary.databinding.FragmentRankDetailsBinding
import com.pribenix.yuntulibrary.interfaces.OnItemClickListener
import com.pribenix.yuntulibrary.ui.activity.BookDetailsActivity
import unnamed.SpecialDetailsAdapter
import unnamed.TabHomeViewModel

class RankDetailsFragment : BaseFragment<FragmentRankDetailsBinding>() {

    /**
     * Read from the "param1" argument in initUI; postApi only tells 0 apart from any other value.
     */
    private var type: Int = 0

    private val viewModel = TabHomeViewModel()

    private var specialDetailsAdapter = SpecialDetailsAdapter(true)

    companion object {
        @JvmStatic
        fun newInstance(param1: Int) =
            RankDetailsFragment().apply {
                arguments = Bundle().apply {
                    putInt("param1", param1)
                }
            }
    }

    override fun initUI() {
        type = arguments!!.getInt("param1")
        binding!!.rvRank.adapter = specialDetailsAdapter
    }

    override fun initListener() {
        binding!!.swipeRefreshLayout.setOnRefreshListener { refreshLayout ->
            pageId = 1
            postApi()
            refreshLayout.finishRefresh()
        }
        binding!!.swipeRefreshLayout.setOnLoadMoreListener { refreshLayout ->
            pageId += 1
            postApi()
            refreshLayout.finishLoadMore()
        }

        specialDetailsAdapter.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(view: View?, viewType: Int, data: Any?, position: Int) {
                context?.let {
                    // Only the tapped book's id is handed to the details screen, not the whole
                    // item.
                    BookDetailsActivity().getInstance(
                        it,
                        specialDetailsAdapter.getItem(position)!!.id
                    )
                }
            }
        })
    }

    // type 0: library ranking, otherwise platform ranking
    override fun postApi() {
        if (type == 0) {
            viewModel.ytysLibraryRank(pageId, 20)
        } else {
            viewModel.ytysPlatformRank(pageId, 20)
        }
    }

    override fun observeViewModel() {
        viewModel.rankLiveData.observe(this) {
            if (pageId == 1) {
                specialDetailsAdapter.setNewData(it)
            } else {
                specialDetailsAdapter.addData(it)
            }
            //停止功能
            if (it.isEmpty() && pageId != 1) {
                binding!!.swipeRefreshLayout.setNoMoreData(true)
            }
        }
    }
}
