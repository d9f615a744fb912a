/*
 * Shows a paged list of resources for one carousel entry passed in the launching intent. initUI
 * reads that entry, attaches the adapter and sets the title, and initPostApi then requests page
 * pageId using the entry's id and customized flag, so initUI must run first. The observer replaces
 * the list on page 1 and appends on later pages. Pull-to-refresh and load-more only change pageId
 * before calling initPostApi again, and tapping an item opens book details for that item's id.
 */
package com.pribenix.yuntulibrary.ui.activity

import android.view.View

import com.pribenix.yuntulibrary.base.BaseActivity
import com.pribenix.yuntulibrary.databinding.ActivityBannerSpecialDetailsBinding
import com.pribenix.yuntulibrary.interfaces.OnItemClickListener
import com.pribenix.yuntulibrary.ui.entity.CarouseListEntityItem

import unnamed.SpecialDetailsAdapter
import unnamed.TabHomeViewModel

class BannerSpecialDetailsActivity :
    BaseActivity<ActivityBannerSpecialDetailsBinding>() {
    private val viewModel = TabHomeViewModel()
    private var specialDetailsAdapter = SpecialDetailsAdapter(false)
    private var carouseListEntityItem: CarouseListEntityItem? = null

    override fun initUI(){
        intent.extras?.apply {
            // The key must match the extra the launcher put in; a missing bundle or a null entry
            // finishes the activity.
            carouseListEntityItem = getSerializable("carouseListEntityItem") as CarouseListEntityItem?
            if (carouseListEntityItem == null)finish()
        }?: finish()
        binding!!.rvSpecial.adapter =
            specialDetailsAdapter
        binding!!.appTitle.tvTitle.text = carouseListEntityItem!!.title
    }

    override
    fun initPostApi() {
        viewModel.ytysResourceCarousel(pageId,carouseListEntityItem!!.id,carouseListEntityItem!!.customized)

    }

    override
    fun initListener(){
        binding!!.appTitle.ivTitleBack.setOnClickListener {
            finish()
        }
        binding!!.swipeRefreshLayout.apply {
            setOnRefreshListener {
                // Going back to page 1 makes the observer replace the list instead of appending to
                // it.
                pageId = 1
                initPostApi()
                it.finishRefresh()
            }
        }
        binding!!.swipeRefreshLayout.apply {
            setOnLoadMoreListener {
                // For example, after page 1 is shown, load-more requests page 2 and the observer
                // appends its items.
                pageId = pageId+1
                initPostApi()
                it.finishLoadMore()
            }
        }
        specialDetailsAdapter.setOnItemClickListener(object :
            OnItemClickListener {
            override fun onItemClick(
                view: View?,
                viewType: Int,
                data: Any?,
                position: Int
            ) {
                // The position goes straight to getItem, and the non-null assertion throws if no
                // item is there.
                BookDetailsActivity().getInstance(this@BannerSpecialDetailsActivity,specialDetailsAdapter.getItem(position)!!.id)

            }
        })

    }

    override fun observeViweModel() {
       viewModel.resourceCarouselLiveData.observe(this) {
           if (pageId == 1) {
               specialDetailsAdapter.setNewData(it)
           } else {
               specialDetailsAdapter.addData(it)
           }
           // An empty page after the first turns off further load-more; an empty first page only
           // clears the list.
           if(it.isEmpty()&&pageId!=1){
               binding!!.swipeRefreshLayout.setNoMoreData(true)
           }
        }
    }

    override fun setTitleView(): Int {
        return binding!!.appTitle.appTitle.id
    }


}
