/*
 * A search screen that switches between a panel of history and recommended tags and a paged result
 * list, searching one of two sources picked from a drop-down popup. The search button, the
 * keyboard search action and taps on either tag list all set pageId and call onSearch, which
 * chooses the view-model request by selectedItem. Results come back through searchViewLiveData,
 * where they are tagged, saved as history on the first page, and either replace or extend the
 * list. pageId and selectedItem are shared by onSearch and the observer, so each entry point sets
 * pageId before searching. Emptying the text field, pressing back, or tapping the title's back
 * button while results show all return to the tag panel through onReView.
 */
package com.pribenix.yuntulibrary.ui.activity

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.PopupWindow

import androidx.recyclerview.widget.GridLayoutManager

import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.ObjectUtils
import com.pribenix.yuntulibrary.R
import com.pribenix.yuntulibrary.base.BaseActivity
import com.pribenix.yuntulibrary.base.BaseDialog
import com.pribenix.yuntulibrary.databinding.ActivitySearchBinding
import com.pribenix.yuntulibrary.databinding.LayoutSearchPopBinding
import com.pribenix.yuntulibrary.interfaces.OnItemClickListener
import com.pribenix.yuntulibrary.ui.dialog.TipDialog
import com.pribenix.yuntulibrary.ui.entity.HistoryTagEntity
import com.pribenix.yuntulibrary.utils.AppManger
import com.pribenix.yuntulibrary.utils.JayCommonUtil
import com.pribenix.yuntulibrary.utils.RouteUtils
import com.pribenix.yuntulibrary.utils.ToastKit
import com.pribenix.yuntulibrary.viewmodel.SearchViewModel

import java.util.ArrayList

import unnamed.HistoryTagAdapter
import unnamed.SearchResourcesAdapter

class SearchActivity : BaseActivity<ActivitySearchBinding>() {
    private var popupWindow: PopupWindow? = null

    private val searchViewModel = SearchViewModel()
    var historyTagAdapter = HistoryTagAdapter(true)

    private var historyRecommendTagAdapter = HistoryTagAdapter(false)

    private var searchListBookAdapter = SearchResourcesAdapter()
    /**
     * Picks the source: 1 sends searches to ytysResourceSearch and shows "平台", 2 sends them to
     * ytysGCResourceSearchPath and shows "馆藏".
     */
    private var selectedItem = 1

    override fun initUI() {
        binding!!.tvSearch.setTextColor(resources.getColor(RouteUtils.getThemColor()))
        binding!!.appTitle.tvTitle.text = getString(R.string.search)
        binding!!.rvHistoryBook.adapter = searchListBookAdapter
        binding!!.rvHistory.layoutManager = GridLayoutManager(this, 3)
        binding!!.rvHistoryRecommend.layoutManager = GridLayoutManager(this, 3)
        binding!!.rvHistory.adapter = historyTagAdapter
        binding!!.rvHistoryRecommend.adapter = historyRecommendTagAdapter
    }


    override fun setTitleView() = binding!!.appTitle.appTitle.id

    override fun initListener() {
        binding!!.appTitle.ivTitleBack.setOnClickListener {
            // While results are showing, back returns to the tag panel instead of finishing; this
            // is the same check onBackPressed uses.
            if (binding!!.linHistory.visibility == View.GONE && binding!!.swipeRefreshLayout.visibility == View.VISIBLE) {
                onReView()
            } else finish()
        }
        binding!!.tvSearch.setOnClickListener {
            pageId = 1
            onSearch()
        }
        binding!!.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(s: CharSequence?, p1: Int, p2: Int, p3: Int) {
                // Any edit that empties the field, including etSearch.text.clear() in the popup
                // handlers, resets pageId and brings the tag panel back.
                if (s.toString().isEmpty()) {
                    onReView()
                }
            }

            override fun afterTextChanged(p0: Editable?) {
            }
        })

        binding!!.etSearch.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                pageId = 1
                onSearch()
            }
            // Returning false leaves the editor's default handling of the action in place.
            false
        }

        historyRecommendTagAdapter.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(view: View?, viewType: Int, data: Any?, position: Int) {
                pageId = 1
                val entity = data as HistoryTagEntity
                binding!!.etSearch.setText(entity.name)
                // Only a type 2 tag forces the source to selectedItem 2; type 1 tags keep whatever
                // source is selected.
                if (entity.type == 2) {
                    selectedItem = 2
                    binding!!.tvType.text = "馆藏"
                }
                onSearch()
            }

        })

        historyTagAdapter.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(view: View?, viewType: Int, data: Any?, position: Int) {
                pageId = 1
                val entity = data as HistoryTagEntity
                if (entity.type == 2) {
                    selectedItem = 2
                    binding!!.tvType.text = "馆藏"
                }
                binding!!.etSearch.setText(entity.name)
                onSearch()

            }

        })
        binding!!.swipeRefreshLayout.setOnRefreshListener {
            pageId = 1
            onSearch()
            // The refresh indicator is closed right after the request is started, not from the
            // result observer.
            it.finishRefresh()
        }
        binding!!.swipeRefreshLayout.setOnLoadMoreListener {
            pageId++
            onSearch()
            it.finishLoadMore()
        }
        binding!!.linSearch.setOnClickListener {
            // The first tap builds and shows the popup; later taps toggle that same instance.
            if (popupWindow == null) {
                showPopView()
            } else {
                if (popupWindow?.isShowing == true) {
                    popupWindow?.dismiss()
                } else {
                    popupWindow?.showAsDropDown(binding!!.linSearch)
                }

            }
        }
        binding!!.ivDeleted.setOnClickListener {
            // isFastClick stops rapid repeat taps from opening several confirm dialogs.
            if (!JayCommonUtil.isFastClick()) {
                val dialog = TipDialog(R.string.deleted_search_history)
                dialog.showDialogView(supportFragmentManager, dialog, Any())
                dialog.setOnClickListener(object : BaseDialog.OnClickListener {
                    override fun onConfigClick(view: View?) {
                        AppManger().clearSearHistory()
                        // Only the section is hidden; historyTagAdapter keeps its old items until
                        // loadSearchHistoryView loads a non-empty list again.
                        binding!!.linSearchHistory.visibility = View.GONE
                    }

                    override fun onCancleClick(view: View?) {
                    }

                })
            }
        }

    }

    private fun onSearch() {
        // With empty text a toast is shown and neither the panels nor pageId change, so no request
        // is made.
        if (TextUtils.isEmpty(binding!!.etSearch.text)) {
            ToastKit.showShort(getString(R.string.input_search))
        } else {
            binding!!.linHistory.visibility = View.GONE
            binding!!.swipeRefreshLayout.visibility = View.VISIBLE
            if (selectedItem == 1) {
                searchViewModel.ytysResourceSearch(pageId, binding!!.etSearch.text.toString())
            } else searchViewModel.ytysGCResourceSearchPath(pageId, binding!!.etSearch.text.toString())

        }
    }

    override fun initPostApi() {
        loadSearchHistoryView()
        searchViewModel.ytysHotWord()
    }

    private fun loadSearchHistoryView() {
        val searchHistoryList = AppManger().getSearchHistoryList()
        if (ObjectUtils.isNotEmpty(searchHistoryList)) {
            // Reversed in place and then trimmed to at most 6 by spliteData; for example, 9 stored
            // entries show the last 6 stored, newest stored first. An empty list leaves the
            // section's visibility unchanged.
            searchHistoryList.reverse()
            val list = spliteData(searchHistoryList, 6)
            historyTagAdapter.setNewData(list)
            binding!!.linSearchHistory.visibility = View.VISIBLE
        }
    }

    override fun observeViweModel() {
        searchViewModel.searchViewLiveData.observe(this) {

            // The keyboard is hidden each time a result page arrives.
            if (KeyboardUtils.isSoftInputVisible((this))) {
                KeyboardUtils.hideSoftInput(this)
            }

            // Platform results are type 2; collection results are 1 for type "2", otherwise 0
            for (entity in it) {
                entity.classType = if (selectedItem == 1) {
                    2
                } else {
                    if (entity.type == "2") {
                        1
                    } else 0
                }
            }

            if (pageId == 1) {
                if (it.isNotEmpty()) {
                    // The first result's name is saved, not the typed query. Its type is 1 for
                    // platform results (classType 2) and 2 otherwise, so tapping that tag later
                    // switches back into collection mode.
                    AppManger().setSearchHistoryList(HistoryTagEntity(it[0].name,
                        if (it[0].classType == 2) 1 else 2))
                }
                // A fresh first page clears any earlier no-more-data state so load-more works
                // again.
                binding!!.swipeRefreshLayout.setNoMoreData(false)
                searchListBookAdapter.setNewData(it)
            } else searchListBookAdapter.addData(it)
            // An empty page past the first means paging has run out, so further load-more is
            // disabled. A first page re-enables load-more; if empty, it only clears the list.
            if (it.isEmpty() && pageId != 1) {
                binding!!.swipeRefreshLayout.setNoMoreData(true)
            }

        }
        searchViewModel.hotWordLiveData.observe(this, {
            if (ObjectUtils.isNotEmpty(it)) {
                val list = arrayListOf<HistoryTagEntity>()
                for (entity in it) {
                    // Hot words are wrapped as type 1 tags, so tapping one searches the currently
                    // selected source.
                    list.add(HistoryTagEntity(entity.name, 1))
                }
                historyRecommendTagAdapter.setNewData(list)
                binding!!.linSearchRecommend.visibility = View.VISIBLE
            }
        })
    }

    /**
     * Returns the first i items as a new list. If data has fewer than i items, the same list
     * object comes back; for example, size 4 with i = 6 returns data itself, while size 9 gives a
     * new list of 6.
     */
    private fun spliteData(data: ArrayList<HistoryTagEntity>, i: Int): ArrayList<HistoryTagEntity> {
        val list = arrayListOf<HistoryTagEntity>()
        if (data.size >= i) {
            for (j in 0 until i) {
                list.add(data[j])
            }
        } else return data
        return list
    }

    /**
     * Resets paging and reloads stored history each time, so history saved by the last search
     * shows up.
     */
    private fun onReView() {
        pageId = 1
        binding!!.linHistory.visibility = View.VISIBLE
        binding!!.swipeRefreshLayout.visibility = View.GONE
        loadSearchHistoryView()
    }

    override fun onBackPressed() {
        if (binding!!.linHistory.visibility == View.GONE && binding!!.swipeRefreshLayout.visibility == View.VISIBLE) {
            onReView()
        } else super.onBackPressed()
    }

    private fun showPopView() {
        val popBinding = LayoutSearchPopBinding.inflate(LayoutInflater.from(this))
        // Width and height are passed as raw pixel values to the PopupWindow constructor.
        popupWindow = PopupWindow(popBinding.root,
            173,
            224)
        // Touches outside the popup dismiss it.
        popupWindow!!.isOutsideTouchable = true
        popupWindow?.showAsDropDown(binding!!.linSearch)
        popBinding.tvLocal.setOnClickListener {
            // Switching to a different source resets paging and clears both the text and the
            // result list. Clearing the text also triggers onReView through the watcher. Picking
            // the current source only closes the popup.
            if (selectedItem != 1) {
                pageId = 1
                selectedItem = 1
                binding!!.tvType.text = "平台"
                binding!!.etSearch.text.clear()
                searchListBookAdapter.setNewData(arrayListOf())
            }
            popupWindow?.dismiss()
        }
        popBinding.tvCollection.setOnClickListener {
            if (selectedItem != 2) {
                pageId = 1
                selectedItem = 2
                binding!!.tvType.text = "馆藏"
                binding!!.etSearch.text.clear()
                searchListBookAdapter.setNewData(arrayListOf())
            }
            popupWindow?.dismiss()
        }
    }

    override fun onDestroy() {
        // The popup is dismissed before the activity is destroyed so its window is not left
        // attached.
        if (popupWindow != null && popupWindow?.isShowing == true) {
            popupWindow?.dismiss()
        }
        super.onDestroy()
    }
}
