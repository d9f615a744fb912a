/*
 * Shows a paged list of notes, taken either from the collected feed or the general feed depending
 * on a flag passed in the fragment arguments. postApi asks the view model for page pageId of the
 * chosen feed. The observer then replaces or extends the adapter's list with what arrives.
 * Pull-to-refresh resets pageId to 1 and load-more increments it, so one observer serves both
 * gestures.
 */
package com.pribenix.yuntulibrary.ui.fragment

import android.os.Bundle
import android.view.View
import com.pribenix.yuntulibrary.base.BaseFragment
import com.pribenix.yuntulibrary.databinding.FragmentNotesListBinding
import com.pribenix.yuntulibrary.interfaces.OnItemClickListener
import com.pribenix.yuntulibrary.ui.activity.NotesDetailsActivity
import com.pribenix.yuntulibrary.viewmodel.NotesViewModel
import unnamed.NotesListAdapter

class NoteListFragment : BaseFragment<FragmentNotesListBinding>() {

    /**
     * Set from the arguments in initUI and read by postApi and the click handler; until initUI
     * runs it stays false, so the general feed would be requested.
     */
    private var isCollection: Boolean = false
    private val viewModel: NotesViewModel = NotesViewModel()

    private var notesListAdapter = NotesListAdapter()

    companion object {

        @JvmStatic
        fun newInstance(isCollection: Boolean) =
            NoteListFragment().apply {
                arguments = Bundle().apply {
                    putBoolean("param1", isCollection)
                }
            }
    }

    override fun initUI() {
        isCollection = arguments?.getBoolean("param1")!!
        binding!!.rvNotes.adapter = notesListAdapter
    }

    override fun postApi() {
        if (isCollection){
            viewModel.ytysGCNotesResource(pageId)
        }else{
            viewModel.ytysNotesResource(pageId)
        }
    }

    override fun initListener() {
        binding!!.swipeRefreshLayout.setOnRefreshListener { refreshLayout ->
            pageId = 1
            postApi()
            // The spinner stops as soon as the request is issued, without waiting for the data to
            // arrive.
            refreshLayout.finishRefresh()
        }
        binding!!.swipeRefreshLayout.setOnLoadMoreListener { refreshLayout ->
            pageId+=1
            postApi()
            refreshLayout.finishLoadMore()
        }
        notesListAdapter.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(view: View?, viewType: Int, data: Any?, position: Int) {
                val bundle = Bundle()
                // The tapped note goes out as a Serializable together with the flag, so the
                // details screen knows which list it came from.
                bundle.putSerializable("notesDetailEntityItem", notesListAdapter.getItem(position)!!)
                bundle.putBoolean("isCollection", isCollection)
                activity?.let {
                    NotesDetailsActivity().getInstance(it, bundle, NotesDetailsActivity::class.java)
                }
            }
        })
    }

    override fun observeViewModel() {
        viewModel.notesresourceLiveData.observe(this) {
            // pageId picks the mode: after a refresh it is 1 and the page replaces the list; after
            // two load-mores it is 3 and the page is appended.
            if (pageId == 1) {
                notesListAdapter.setNewData(it)
            } else {
                notesListAdapter.addData(it)
            }
            //停止功能
            if (it.isEmpty() && pageId != 1) {
                binding!!.swipeRefreshLayout.setNoMoreData(true)
            }
        }
    }
}
