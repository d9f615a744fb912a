/*
 * Shows the books of one topic passed in through the intent, in pages of 20 fetched by topic id.
 * initUI must run first: it reads the topic, fills the header and attaches tabClassAdapter, and
 * without extras the screen finishes. Refresh and load-more adjust pageId before calling
 * ytysThematicList, and thematicsLiveData then replaces or extends the adapter depending on
 * pageId. Tapping a row opens the book details for that row's id.
 */
package com.pribenix.yuntulibrary.ui.activity

import android.os.Bundle
import android.os.DeadObjectException
import android.view.View
import com.pribenix.yuntulibrary.base.BaseActivity
import com.pribenix.yuntulibrary.databinding.ActivitySpecialTeacherDetailBinding
import com.pribenix.yuntulibrary.interfaces.OnItemClickListener
import com.pribenix.yuntulibrary.ui.entity.SpecialEntityItem
import unnamed.TabClassAdapter
import unnamed.TabHomeViewModel

class SpecialDetailViewTeacherActivity : BaseActivity<ActivitySpecialTeacherDetailBinding>() {
    private var specialEntityItem: SpecialEntityItem? = null
    private var tabClassAdapter: TabClassAdapter = TabClassAdapter()
    private val viewModel: TabHomeViewModel = TabHomeViewModel()

    override fun initUI() {
        val bundle: Bundle? = intent.extras
        if (bundle != null) {
            // The extra is read as a Serializable under the key "specialEntityItem" and cast to a
            // nullable SpecialEntityItem.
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
        // Nothing is requested while specialEntityItem is null.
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
            specialEntityItem?.let { viewModel.ytysThematicList(pageId, 20, it.id) }
            refreshLayout.finishLoadMore()
        }
        tabClassAdapter.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(view: View?, viewType: Int, data: Any?, position: Int) {
                BookDetailsActivity().getInstance(
                    this@SpecialDetailViewTeacherActivity, tabClassAdapter.getItem(
                        position
                    )!!.id
                )
            }
        })
    }

    override fun observeViweModel() {
        viewModel.thematicsLiveData.observe(this) { entity ->
            try{
                // Page 1 replaces the list and hides binding.view, while later pages append. An
                // empty later page turns off further load-more.
                if (pageId == 1) {
                    tabClassAdapter.setNewData(entity)
                    binding!!.view.visibility = View.GONE
                } else {
                    tabClassAdapter.addData(entity)
                }
                if (entity.isEmpty() && pageId != 1) {
                    binding!!.swipeRefreshLayout.setNoMoreData(true)
                }
            }catch (e : DeadObjectException){
            }
        }
    }


    override fun setTitleView(): Int {
        return binding!!.appTitle.appTitle.id
    }


}
