/*
 * Lists the books of one class page by page. initUI takes classId and the title from the extras
 * and sets up the list and header. initPostApi requests page pageId of 20 items from
 * TabHomeViewModel, and the classLiveData observer replaces or appends adapter data depending on
 * pageId. The refresh and load-more listeners move pageId and re-request, and item clicks open
 * BookDetailsActivity with the clicked item's id.
 */
package com.pribenix.yuntulibrary.ui.activity

import android.view.View
import com.blankj.utilcode.util.Utils.getApp
import com.pribenix.yuntulibrary.R
import com.pribenix.yuntulibrary.base.BaseActivity
import com.pribenix.yuntulibrary.databinding.ActivityClassDetailBinding
import com.pribenix.yuntulibrary.interfaces.OnItemClickListener
import com.pribenix.yuntulibrary.ui.weight.ViewUtils
import com.pribenix.yuntulibrary.utils.AppManger
import com.pribenix.yuntulibrary.utils.Constance
import unnamed.TabClassAdapter
import unnamed.TabHomeViewModel

class ClassDetailActivity: BaseActivity<ActivityClassDetailBinding>() {

    private var classId: Long = 0
    private val viewModel = TabHomeViewModel()
    private var tabClassAdapter = TabClassAdapter()
    /**
     * The default title comes from app resources and is only kept when the activity has no extras.
     */
    private var title: String = getApp().getString(R.string.main_class)

    override fun initUI() {
        intent.extras?.run {
            classId = this.getLong("classId")
            title = "${this.getString("webTitle")}"
        } ?: finish()
        // These steps still run after finish() is called for missing extras, leaving classId at 0
        // and the title at its default.
        binding!!.rvClass.adapter = tabClassAdapter
        binding!!.appTitle.tvTitle.text = title
        binding!!.tvHead.text = title
        // This is stored in a shared static field, so it holds the last opened class id for the
        // whole app.
        Constance.statisticsEventClassId = classId
        if (2 == AppManger().appVersion){
            binding!!.frameLayout.visibility = View.VISIBLE
            ViewUtils.setMarginTop(binding!!.rvClass,-30)
        }
    }

    override fun initPostApi() {
        viewModel.ytysResourceClass(pageId,20,classId)
    }

    override fun initListener() {
        binding!!.appTitle.ivTitleBack.setOnClickListener {
            finish()
        }
        binding!!.swipeRefreshLayout.setOnRefreshListener { refreshlayout ->
            pageId = 1
            initPostApi()
            // finishRefresh runs right after the request is issued, not when the data arrives.
            refreshlayout.finishRefresh()
        }
        binding!!.swipeRefreshLayout.setOnLoadMoreListener {
            pageId += 1
            initPostApi()
            it.finishLoadMore()
        }
        tabClassAdapter.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(view: View?, viewType: Int, data: Any?, position: Int) {
                BookDetailsActivity().getInstance(this@ClassDetailActivity,tabClassAdapter.getItem(position)!!.id)
            }
        })

    }

    override fun observeViweModel() {
        viewModel.classLiveData.observe(this){
            val data = it.list
            if (pageId == 1) {
                // The total count is shown only from a first-page result, for example "35本" when
                // total is 35.
                binding!!.tvNum.text = "${it.total}本"
                tabClassAdapter.setNewData(data)
            } else {
                tabClassAdapter.addData(data)
            }
            if (data.isNullOrEmpty() && pageId != 1) {
                binding!!.swipeRefreshLayout.setNoMoreData(true)
            }
        }
    }

    override fun setTitleView(): Int {
        return binding!!.appTitle.appTitle.id
    }
}
