/*
 * Shows the category tree from TabHomeViewModel. postApi requests the tree, the treeViewLiveData
 * observer replaces the adapter's contents with each result, and tapping a node opens
 * ClassDetailActivity for that node.
 */
package com.pribenix.yuntulibrary.ui.fragment

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import com.pribenix.yuntulibrary.base.BaseFragment
import com.pribenix.yuntulibrary.databinding.FragmentTabClassBinding
import com.pribenix.yuntulibrary.ui.activity.ClassDetailActivity
import com.pribenix.yuntulibrary.ui.entity.TreeViewEntityItem
import unnamed.TabHomeViewModel
import unnamed.TreeListAdapter

class TabClassFragment : BaseFragment<FragmentTabClassBinding>() {

    private val viewModel = TabHomeViewModel()
    private val treeListAdapter = TreeListAdapter(0)
    companion object {
        @JvmStatic
        fun newInstance() = TabClassFragment()
    }

    override fun postApi() {
        viewModel.ytysClassTree()
    }

    override fun initUI() {
        binding!!.appTitle.ivTitleBack.visibility = View.GONE
        setTitleName(binding!!.appTitle.tvTitle)
        binding!!.rvClass.adapter = treeListAdapter
        // Tells RecyclerView that adapter changes never alter its own size, so it can skip
        // relayout on updates.
        binding!!.rvClass.setHasFixedSize(true)
    }

    override fun setTitleView() = binding!!.appTitle.appTitle.id

    override fun initListener() {
        treeListAdapter.setOnViewOnClick(object :TreeListAdapter.OnViewOnClick{
            override fun onItemClick(treeViewEntityItem: TreeViewEntityItem) {
                // The node's id and name are passed under "classId" and "webTitle". Nothing opens
                // when the fragment has no context.
                val bundle = Bundle()
                bundle.putLong("classId",treeViewEntityItem.id)
                bundle.putString("webTitle",treeViewEntityItem.name)
                context?.apply {
                    ClassDetailActivity().getInstance(this, bundle,ClassDetailActivity::class.java)

                }
            }
        })
    }

    override fun observeViewModel() {
        viewModel.treeViewLiveData.observe(this, Observer {
            // Each emission replaces the whole tree rather than adding to it.
            treeListAdapter.setNewData(it)
        })
    }

}
