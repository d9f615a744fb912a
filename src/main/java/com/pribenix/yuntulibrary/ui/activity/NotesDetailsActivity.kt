/*
 * Shows the notes for one book. initUI reads a NoteDetailsEntity and an isCollection flag from the
 * launching intent's extras, fills the header from the entity's resource, and attaches the list
 * adapter. initPostApi relies on initUI having read that resource id and flag. Each request sends
 * the current pageId. The observer replaces the list on page 1 and appends on later pages, and the
 * refresh and load-more listeners reset or advance pageId before requesting again.
 */
package com.pribenix.yuntulibrary.ui.activity

import android.view.View
import com.pribenix.yuntulibrary.R
import com.pribenix.yuntulibrary.base.BaseActivity
import com.pribenix.yuntulibrary.databinding.ActivityNotesDetailsBinding
import com.pribenix.yuntulibrary.interfaces.OnItemClickListener
import com.pribenix.yuntulibrary.ui.entity.NoteDetailsEntity
import com.pribenix.yuntulibrary.ui.weight.ViewUtils
import com.pribenix.yuntulibrary.utils.GlideUtil
import com.pribenix.yuntulibrary.viewmodel.NotesViewModel
import unnamed.NotesDetailsAdapter

/**
 * 笔记详情页面
 */
class NotesDetailsActivity : BaseActivity<ActivityNotesDetailsBinding>() {
    /**
     * Read from the extras under "notesDetailEntityItem"; its resource supplies the header fields
     * and the id sent with every page request.
     */
    private var notesDetailsEntity: NoteDetailsEntity? = null
    private val viewModel = NotesViewModel()
    private var notesDetailsAdapter = NotesDetailsAdapter()
    /**
     * Chooses which view-model request initPostApi issues: ytysGCNotesPage when true,
     * ytysNotesPage when false; Bundle.getBoolean gives false when the extra is absent.
     */
    private var isCollection = false
    override fun initUI() {

        intent.extras?.let {
            notesDetailsEntity = it.getSerializable("notesDetailEntityItem") as NoteDetailsEntity?
            if (notesDetailsEntity == null) finish()
            isCollection = it.getBoolean("isCollection")
        } ?: finish()

        refreshTopView()
        binding!!.appTitle.tvTitle.text = getString(R.string.listening_notes)
        binding!!.rvNotes.adapter = notesDetailsAdapter

    }

    private fun refreshTopView() {
        binding!!.tvBookName.text = notesDetailsEntity?.resource?.name
        // Every author's name is followed by a space, so authors A and B become "A B " before
        // ViewUtils.formatAuthor receives it, and no authors gives an empty string.
        val authorName = StringBuffer()
        notesDetailsEntity?.resource?.authors?.forEach {
            authorName.append(it.name)
            authorName.append(" ")
        }
        binding!!.tvBookAuthor.text = ViewUtils.formatAuthor(authorName.toString())
        binding!!.tvNotesNum.text = "${notesDetailsEntity?.resource?.notes}个笔记"
        GlideUtil.loadRoundImage(
            this,
            notesDetailsEntity?.resource?.cover,
            binding!!.ivBookImg
        )
    }

    override fun initPostApi() {
        if (isCollection){
            // When the entity or its resource is null, neither branch requests a page.
            notesDetailsEntity?.resource?.let {
                viewModel.ytysGCNotesPage(pageId, it.id)
            }
        }else{
            notesDetailsEntity?.resource?.let {
                viewModel.ytysNotesPage(pageId, it.id)
            }
        }
    }

    override fun initListener() {
        binding!!.appTitle.ivTitleBack.setOnClickListener {
            finish()
        }
        binding!!.swipeRefreshLayout.setOnRefreshListener {
            // Resetting to the first page makes the observer replace the list instead of appending
            // to it.
            pageId = 1
            initPostApi()
            it.finishRefresh()
        }
        binding!!.swipeRefreshLayout.setOnLoadMoreListener {
            // pageId is advanced before the request, so the observer treats the response as a
            // later page and appends it.
            pageId++
            initPostApi()
            it.finishLoadMore()
        }
        notesDetailsAdapter.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(view: View?, viewType: Int, data: Any?, position: Int) {
            }
        })
    }

    override fun observeViweModel() {
        viewModel.notespageLiveData.observe(this) {
            if (pageId == 1) {
                notesDetailsAdapter.setNewData(it)
            } else {
                notesDetailsAdapter.addData(it)
            }
            // An empty later page marks the list as exhausted. An empty first page only clears the
            // list and leaves load-more enabled.
            if (it.isEmpty() && pageId != 1) {
                binding!!.swipeRefreshLayout.setNoMoreData(true)
            }
        }
    }

    override fun setTitleView(): Int {
        return binding!!.appTitle.appTitle.id
    }
}
