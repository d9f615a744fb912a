/*
 * Shows one of two book-collection shelves in a three-column grid, picked by the integer given to
 * newInstance: 1 uses the platform collection requests of TabHomeViewModel, and any other value
 * uses the library-holdings ones. Loads, refreshes, pages and searches all share the pageId
 * counter. Requests go out through the view model, and results come back through two LiveData
 * observers that replace the adapter's data when pageId is 1 and append otherwise. Whether the
 * search box is empty decides if paging continues the plain list or the search.
 */
package com.pribenix.yuntulibrary.ui.fragment

import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.UiMessageUtils
import com.pribenix.yuntulibrary.R
import com.pribenix.yuntulibrary.base.BaseFragment
import com.pribenix.yuntulibrary.databinding.BookShelfBinding
import com.pribenix.yuntulibrary.interfaces.OnItemClickListener
import com.pribenix.yuntulibrary.ui.activity.BookDetailsActivity
import com.pribenix.yuntulibrary.ui.activity.BookShelfHistoryActivity
import com.pribenix.yuntulibrary.utils.Constance
import com.pribenix.yuntulibrary.utils.RouteUtils
import com.pribenix.yuntulibrary.utils.ToastKit
import unnamed.BookShelfAdapter
import unnamed.TabHomeViewModel

/**
 * 书籍收藏（平台/馆藏）
 */
class TabBookCollectionShelfFragment: BaseFragment<BookShelfBinding>() {

    /**
     * Read back from arguments in initUI. Until then it holds 1, so anything that runs earlier
     * treats the shelf as the platform one.
     */
    private var mType = 1 // 1：平台收藏 其他：馆藏收藏
    private val viewModel = TabHomeViewModel()
    private var collectionBookAdapter = BookShelfAdapter()

    companion object {
        @JvmStatic
        fun newInstance(mType: Int) =
            TabBookCollectionShelfFragment().apply {
                // Stored under "param1" in the arguments Bundle, which the framework keeps when
                // the fragment is recreated; initUI reads the same key.
                arguments = Bundle().apply {
                   putInt("param1", mType)
                }
            }
    }

    override fun initUI() {
        binding!!.btnAddBook.background = RouteUtils.getThemShapeColor(R.drawable.shape_login_btn_bg)
        // Throws when arguments is null, so the fragment must be built through newInstance. A
        // Bundle without the key yields 0, which counts as the holdings shelf.
        mType = arguments?.getInt("param1")!!
        binding!!.etSearch.hint = if(mType == 1) getString(R.string.input_search_shelf) else getString(
            R.string.input_search_collection_shelf
        )
        binding!!.etSearch.contentDescription = if(mType == 1) getString(R.string.input_search_shelf) else getString(
            R.string.input_search_collection_shelf
        )
        val layoutManager = GridLayoutManager(context, 3)
        // The adapter's empty-state row takes all 3 spans and fills the width, while every book
        // cell takes 1, giving three books per row.
        layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                return if (collectionBookAdapter.isEmptyPosition(position)){
                    layoutManager.spanCount
                }else{
                    1
                }
            }
        }
        binding!!.rvBookShelf.layoutManager = layoutManager
        binding!!.rvBookShelf.adapter = collectionBookAdapter
    }

    /**
     * Starts a fresh search at page 1. An empty box only shows a toast and sends no request.
     */
    private fun onSearch(){
        if(TextUtils.isEmpty(binding!!.etSearch.text)){
            ToastKit.showShort(getString(R.string.input_search))
        }else{
            pageId = 1
            if(mType == 1){
                viewModel.ytysCollectSearch(pageId,binding!!.etSearch.text.toString())
            }else{
                viewModel.ytysGCCollectSearch(pageId,binding!!.etSearch.text.toString())
            }
            activity?.apply {
                if(KeyboardUtils.isSoftInputVisible(this)){
                    KeyboardUtils.hideSoftInput(this)
                }
            }
        }
    }

    override fun initListener() {
        // Returning false leaves the action unconsumed, so the editor's default handling still
        // runs after the search.
        binding!!.etSearch.setOnEditorActionListener { _, actionId, _ ->
            when(actionId){
                EditorInfo.IME_ACTION_SEARCH -> {
                    onSearch()
                }
            }
            false
        }

        binding!!.swipeRefreshLayout.setOnRefreshListener {
            pageId = 1
            postApi()
            // The refresh is finished as soon as the request is sent, before any data arrives.
            it.finishRefresh()
        }
        binding!!.swipeRefreshLayout.setOnLoadMoreListener {
            // Paging continues whichever list is on screen. With text in the box and pageId at 2,
            // the next pull asks for page 3 of that search; with an empty box it asks for page 3
            // of the plain list.
            pageId += 1
            if(TextUtils.isEmpty(binding!!.etSearch.text)){
                postApi()
            }else if(mType == 1){
                viewModel.ytysCollectSearch(pageId,binding!!.etSearch.text.toString())
            }else{
                viewModel.ytysGCCollectSearch(pageId,binding!!.etSearch.text.toString())
            }
            it.finishLoadMore()
        }

        collectionBookAdapter.setOnItemClickListener(object :OnItemClickListener{
            override fun onItemClick(view: View?, viewType: Int, data: Any?, position: Int) {
                val bean = collectionBookAdapter.getItem(position)
                // A missing item or resource counts as disabled.
                val isEnable = bean?.resource?.enabled ?: false
                // isExist only acts as a gate: it is non-null when the book is enabled, which lets
                // the let chains below run.
                val isExist =  if (isEnable) this else null
                // null when the book is disabled or no activity is attached
                val opened = when (mType) {
                    1 -> isExist?.let {
                        activity?.let {
                            BookDetailsActivity().getInstance(it, bean!!.resource!!.id)
                        }
                    }
                    else -> isExist?.let {
                        activity?.let {
                            // The holdings shelf uses the three-argument getInstance, with an
                            // empty string as the last argument.
                            BookDetailsActivity().getInstance(
                                it,
                                bean?.resource!!.id, ""
                            )
                        }
                    }
                }
                if(opened == null){
                    ToastKit.showShort("该书籍已下架")
                }
            }
        })

        binding!!.etSearch.addTextChangedListener(object :TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Clearing the search text reloads the collection list from page 1 through postApi.
                if(s.isEmpty()){
                    pageId = 1
                    postApi()
                }
            }

            override fun afterTextChanged(s: Editable?) {

            }
        })

        binding!!.btnBatchManagement.setOnClickListener {
            context?.apply {
                val bundle = Bundle()
                // The history screen receives the shelf type under "specialType", so it works on
                // the same collection.
                bundle.putInt("specialType",mType)
                BookShelfHistoryActivity().getInstance(this, bundle,BookShelfHistoryActivity::class.java)
            }
        }

        binding!!.btnAddBook.setOnClickListener {
            // Only posts Constance.changeViewEvent through UiMessageUtils; whatever listens for
            // that event decides what adding a book does.
            UiMessageUtils.getInstance().send(Constance.changeViewEvent)
        }
    }

    /**
     * Asks for one page of the unfiltered list for this shelf type; the result arrives through
     * collectListLiveData.
     */
    override fun postApi() {
        if(mType == 1){
            viewModel.ytysCollectList(pageId)
        }else{
            viewModel.ytysGcCollectList(pageId)
        }
    }

    override fun onResume() {
        super.onResume()
        // Only a visible fragment reloads, so a hidden tab sends no request on resume.
        if(isVisible){
            pageId = 1
            postApi()
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if(!hidden){
            pageId = 1
            postApi()
        }else{
            // Emptying the text runs the TextWatcher's empty branch, which resets pageId and calls
            // postApi, so hiding the shelf also reloads the plain list.
            binding!!.etSearch.setText("")
            activity?.apply {
                if(KeyboardUtils.isSoftInputVisible(this)){
                    KeyboardUtils.hideSoftInput(this)
                }
            }
        }
    }

    override fun observeViewModel() {
        viewModel.collectListLiveData.observe(this, Observer {
            // Page 1 replaces the data and shows the add-book button only when the list is empty.
            // Later pages append, and an empty or null later page tells the layout there is no
            // more data.
            if(pageId == 1){
                collectionBookAdapter.setNewData(it)
                binding!!.btnAddBook.visibility = if (it.isNotEmpty()) View.GONE else View.VISIBLE
            }else{
                if(it.isNullOrEmpty()){
                    binding!!.swipeRefreshLayout.setNoMoreData(true)
                }else{
                    collectionBookAdapter.addData(it)
                }
            }
        })

        viewModel.collectSearchLiveData.observe(this, Observer {
            // Handled like the plain list, so page 1 of a search replaces whatever was shown,
            // whether that was a list or an earlier search.
            if(pageId == 1){
                collectionBookAdapter.setNewData(it)
                binding!!.btnAddBook.visibility = if (it.isNotEmpty()) View.GONE else View.VISIBLE
            }else{
                if(it.isNullOrEmpty()){
                    binding!!.swipeRefreshLayout.setNoMoreData(true)
                }else{
                    collectionBookAdapter.addData(it)
                }
            }
        })
    }


}
