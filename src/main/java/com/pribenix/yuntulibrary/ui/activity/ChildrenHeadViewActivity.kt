/*
 * Shows one themed list of books passed in as a ChildrenHeadEntity. initUI reads the entity and
 * styles the header. initPostApi asks TabHomeViewModel for the theme's summary and for a page of
 * its books, and the two LiveData observers fill in the description and the paged adapter. pageId,
 * inherited from BaseActivity, is shared by the refresh and load-more listeners and by the list
 * observer, which uses it to decide between replacing and appending data.
 */
package com.pribenix.yuntulibrary.ui.activity

import android.graphics.Color
import android.view.View
import com.pribenix.yuntulibrary.base.BaseActivity
import com.pribenix.yuntulibrary.databinding.ActivityChildrenHeadViewBinding
import com.pribenix.yuntulibrary.interfaces.OnItemClickListener
import com.pribenix.yuntulibrary.ui.entity.ChildrenHeadEntity
import unnamed.TabClassAdapter
import unnamed.TabHomeViewModel

@Suppress("DEPRECATION")
class ChildrenHeadViewActivity: BaseActivity<ActivityChildrenHeadViewBinding>() {

    private var specialEntityId: Long = 0
    private var mChildrenHeadEntity: ChildrenHeadEntity? = null
    private var tabClassAdapter = TabClassAdapter()
    private val viewModel = TabHomeViewModel()

    override fun initUI() {
        intent.extras?.run {
            // Once extras exist, the "specialEntityItem" entry must hold a ChildrenHeadEntity,
            // because a missing entry fails the cast here rather than reaching finish().
            mChildrenHeadEntity = this.getSerializable("specialEntityItem") as ChildrenHeadEntity
             specialEntityId = mChildrenHeadEntity!!.id
            // textColor must be in a format Color.parseColor accepts, otherwise it throws
            // IllegalArgumentException.
            binding!!.tvName.setTextColor(Color.parseColor(mChildrenHeadEntity!!.textColor))
            binding!!.tvName.text = mChildrenHeadEntity!!.title
            binding!!.appTitle.tvTitle.text = mChildrenHeadEntity!!.title
            binding!!.frameLayout.background = resources.getDrawable(mChildrenHeadEntity!!.imageTop)
            binding!!.rvList.adapter = tabClassAdapter
        } ?: finish()
    }

    override fun initPostApi() {
        viewModel.ytysThematicGet(specialEntityId)
        viewModel.ytysThematicList(pageId, 20, specialEntityId)
    }

    override fun initListener() {
        with(binding!!) {
            appTitle.ivTitleBack.setOnClickListener {
                finish()
            }
            swipeRefreshLayout.setOnRefreshListener { refreshlayout ->
                pageId = 1
                // Refresh and load-more both call initPostApi, so the summary is fetched again
                // with every page, not just the first.
                initPostApi()
                refreshlayout.finishRefresh()
            }
            swipeRefreshLayout.setOnLoadMoreListener {
                pageId += 1
                initPostApi()
                it.finishLoadMore()
            }
        }
        tabClassAdapter.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(view: View?, viewType: Int, data: Any?, position: Int) {
                BookDetailsActivity().getInstance(
                    this@ChildrenHeadViewActivity,
                    tabClassAdapter.getItem(position)!!.id
                )
            }
        })
    }

    override fun observeViweModel() {
        viewModel.thematicsLiveData.observe(this){
            if (pageId == 1) {
                tabClassAdapter.setNewData(it)
                binding!!.view.visibility = View.GONE
            } else {
                tabClassAdapter.addData(it)
            }
            // An empty page after the first, for example pageId 4 returning no items, stops
            // further load-more, while an empty first page does not.
            if (it.isEmpty() && pageId != 1) {
                binding!!.swipeRefreshLayout.setNoMoreData(true)
            }
        }
        viewModel.thematicGetLiveData.observe(this){
            binding!!.tvDescription.text = it.summary
        }
    }

    override fun setTitleView(): Int {
        return binding!!.appTitle.appTitle.id
    }
}
