/*
 * Lists recommended reading in pages of 20, paging with pageId. Pull to refresh goes back to page
 * 1 and replaces the list, load more moves to the next page and appends, and an empty later page
 * turns load more off. Tapping an item pauses any audio and opens the details screen, passing the
 * item's id and cover in a bundle.
 */
package com.pribenix.yuntulibrary.ui.activity

import android.os.Bundle
import android.view.View

import com.pribenix.yuntulibrary.R
import com.pribenix.yuntulibrary.base.BaseActivity
import com.pribenix.yuntulibrary.databinding.ActivityRecommendedReadingBinding
import com.pribenix.yuntulibrary.interfaces.OnItemClickListener
import com.pribenix.yuntulibrary.utils.PlayBookUtils

import unnamed.RecommendedReadingAdapter
import unnamed.TabHomeViewModel

/**
 * 推荐：推荐阅读
 */
class RecommendedReadingActivity :
    BaseActivity<ActivityRecommendedReadingBinding>() {

    private val viewModel: TabHomeViewModel = TabHomeViewModel()
    private var recommendedReadingAdapter:RecommendedReadingAdapter= RecommendedReadingAdapter()

    override fun initUI() {
        binding!!.rvSpecial.adapter=recommendedReadingAdapter
        binding!!.appTitle.tvTitle.text=getString(R.string.recommended_reading)
    }

    override fun initPostApi() {
        // Each request asks for 20 items of the page held in pageId.
        viewModel.ytysRecommendRed(pageId, 20)
    }

    override fun initListener() {
        binding!!.appTitle.ivTitleBack.setOnClickListener {
            finish()
        }
        binding!!.swipeRefreshLayout.setOnRefreshListener {
            // Going back to page 1 makes the observer replace the list rather than append to it.
            pageId=1
            initPostApi()
            it.finishRefresh()
        }
        binding!!.swipeRefreshLayout.setOnLoadMoreListener {
            // pageId moves forward before the request, and the observer reads it when the response
            // arrives to choose between replacing and appending.
            pageId++
            initPostApi()
            it.finishLoadMore()
        }
        recommendedReadingAdapter.setOnItemClickListener(object :OnItemClickListener{
            override fun onItemClick(view: View?, viewType: Int, data: Any?, position: Int) {
                // When no instance is returned, the pause is skipped and the details screen still
                // opens.
                val playUtils=PlayBookUtils().instance()
                //暂停音频
                playUtils?.pauseMusic()
                val bundle=Bundle()
                val item= recommendedReadingAdapter.getItem(position)
                // The details screen reads the id under "args" and the cover under "volumeValue";
                // a null item leaves out "args" and puts a null cover.
                item?.let { bundle.putLong("args", it.id) }
                bundle.putString("volumeValue",item?.cover)
                RecommendedReadingDetailsActivity().getInstance(this@RecommendedReadingActivity,bundle,
                        RecommendedReadingDetailsActivity::class.java)
            }

        })
    }

    override fun observeViweModel() {
        viewModel.recommendRedLiveData.observe(this,{
            if (pageId==1){
                recommendedReadingAdapter.setNewData(it)
            }else{
                recommendedReadingAdapter.addData(it)
            }
            // An empty first page does not turn off load more; only an empty later page does.
            if (it.isEmpty() && pageId != 1) {
                binding!!.swipeRefreshLayout.setNoMoreData(true)
            }
        })
    }

    override fun setTitleView(): Int {
        return binding!!.appTitle.appTitle.id
    }
}
