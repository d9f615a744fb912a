/*
 * Shows a paged listening history split into a today list and an earlier list, and lets the user
 * pick and delete entries. Pull-to-refresh and load-more call postApi with pageId, and the view
 * model's list LiveData feeds refreshView, which splits each page by day into two adapters.
 * setOnManagement turns on a checkbox mode in which item taps toggle selection instead of opening
 * BookDetailsActivity. Deletion goes through a TipDialog to the view model, and the delete
 * LiveData observers reload page 1 and leave that mode through onBackEvent. mType picks between
 * two sets of view model calls for loading and deleting.
 */
package com.pribenix.yuntulibrary.ui.fragment

import android.os.Bundle
import android.view.View
import com.pribenix.yuntulibrary.R
import com.pribenix.yuntulibrary.base.BaseDialog
import com.pribenix.yuntulibrary.base.BaseFragment
import com.pribenix.yuntulibrary.databinding.FragmentListeningHistoryBinding
import com.pribenix.yuntulibrary.interfaces.OnItemClickListener
import com.pribenix.yuntulibrary.ui.activity.BookDetailsActivity
import com.pribenix.yuntulibrary.ui.adapter.ListeningHistoryAdapter
import com.pribenix.yuntulibrary.ui.dialog.TipDialog
import com.pribenix.yuntulibrary.ui.entity.HistoryItemEntity
import com.pribenix.yuntulibrary.utils.JayCommonUtil
import com.pribenix.yuntulibrary.utils.NumberHelp
import com.pribenix.yuntulibrary.utils.RouteUtils
import com.pribenix.yuntulibrary.utils.ToastKit
import com.pribenix.yuntulibrary.viewmodel.HistoryViewModel

class ListeningHistoryFragment : BaseFragment<FragmentListeningHistoryBinding>(), View.OnClickListener {

    /**
     * Select-all toggle state, flipped by tv_checkbox and reset to false on each page-1 load and
     * in onBackEvent.
     */
    private var isSelect = false
    val historyViewModel = HistoryViewModel()
    var listeningTodayHistoryAdapter = ListeningHistoryAdapter()
    var listeningYesterdayHistoryAdapter = ListeningHistoryAdapter()
    /**
     * Read from the "param1" argument in initUI. The value 1 picks the ytysHistory calls and any
     * other value picks the ytysGc calls.
     */
    var mType = 1
    /** 获取选中列表*/
    val selectedList: ArrayList<HistoryItemEntity>
        get() {
            // Rebuilt on every access by scanning both adapters, so the count always reflects the
            // current isSelected flags.
            val list = ArrayList<HistoryItemEntity>()
            listeningTodayHistoryAdapter.data?.forEach { if (it.isSelected) list.add(it) }
            listeningYesterdayHistoryAdapter.data?.forEach { if (it.isSelected) list.add(it) }
            return list
    }

    companion object {
        @JvmStatic
        fun newInstance(mType: Int) =
            ListeningHistoryFragment().apply {
                // Stores the type under "param1", which initUI reads back.
                arguments = Bundle().apply {putInt("param1", mType)}
            }
    }
    override fun initUI() {
        // Throws if arguments is null, so the fragment must be created through newInstance.
        mType = arguments?.getInt("param1")!!
        binding!!.rvTodayHistory.adapter= listeningTodayHistoryAdapter
        binding!!.rvYesterdayHistory.adapter= listeningYesterdayHistoryAdapter
        binding!!.tvDeletedNum.setTextColor(resources.getColor(RouteUtils.getThemColor()))
    }

    override fun postApi() {
        // pageId is updated by the refresh and load-more listeners before this call, so it
        // requests the page named there.
        if(mType==1) historyViewModel.ytysHistoryList(pageId) else historyViewModel.ytysGcHistoryList(pageId)
    }

    override fun initListener() {
        binding!!.swipeRefreshLayout.setOnRefreshListener {
            pageId = 1
            postApi()
            // Refresh ends as soon as the request is sent, not when data arrives.
            it.finishRefresh()
        }
        binding!!.swipeRefreshLayout.setOnLoadMoreListener {
            // Load-more asks for the next page, and refreshView then appends it instead of
            // replacing the list.
            pageId += 1
            postApi()
            it.finishLoadMore()
        }
        listeningTodayHistoryAdapter.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(view: View?, viewType: Int, data: Any?, position: Int) {
                // Taps on an empty adapter are ignored. An item whose resource is missing or not
                // enabled shows the removed-book toast instead.
                if (listeningTodayHistoryAdapter.data.isNullOrEmpty()) return
                var item=listeningTodayHistoryAdapter.getItem(position)
                val type: HistoryItemEntity? =if (item?.resource?.enabled==true) item else null
                type?.let{
                    if (it.isShowView){
                        it.isSelected=!it.isSelected
                        // Sets the same list again so the checkbox redraws with the toggled flag.
                        listeningTodayHistoryAdapter.setNewData(listeningTodayHistoryAdapter.data!!)
                        binding!!.tvDeletedNum.text = "${getString(R.string.dialog_deleted)} (${selectedList.size})"
                    }else{
                        // mType 1 opens details with isCollection false. Any other type passes isCollection
                        // true.
                        if(mType==1) BookDetailsActivity().getInstance(activity!!,(listeningTodayHistoryAdapter.getItem(position) as HistoryItemEntity).resource.id, isHistory = true, isCollection = false)
                        else  BookDetailsActivity().getInstance(activity!!,(listeningTodayHistoryAdapter.getItem(position) as HistoryItemEntity).resource.id, isHistory = true, isCollection = true)
                    }
                } ?:ToastKit.showShort("该书籍已下架")
            }
        })
        listeningYesterdayHistoryAdapter.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(view: View?, viewType: Int, data: Any?, position: Int) {
                // Same handling as the today adapter, applied to the earlier-days list.
                if (listeningYesterdayHistoryAdapter.data.isNullOrEmpty()) return
                var item=listeningYesterdayHistoryAdapter.getItem(position)
                val type: HistoryItemEntity? =if (item?.resource?.enabled==true) item else null
                type?.let{
                    if (it.isShowView){
                        it.isSelected=!it.isSelected
                        listeningYesterdayHistoryAdapter.setNewData(listeningYesterdayHistoryAdapter.data!!)
                        binding!!.tvDeletedNum.text = "${getString(R.string.dialog_deleted)} (${selectedList.size})"
                    }else{
                        if(mType==1) BookDetailsActivity().getInstance(activity!!,(listeningYesterdayHistoryAdapter.getItem(position) as HistoryItemEntity).resource.id, isHistory = true, isCollection = false)
                        else BookDetailsActivity().getInstance(activity!!,(listeningYesterdayHistoryAdapter.getItem(position) as HistoryItemEntity).resource.id, isHistory = true, isCollection = true)
                    }
                }?:ToastKit.showShort("该书籍已下架")
            }
        })
        binding!!.tvCheckbox.setOnClickListener(this)
        binding!!.tvDeletedNum.setOnClickListener(this)
        binding!!.tvExit.setOnClickListener(this)
    }

    override fun observeViewModel() {
        // Each page of results is routed into refreshView.
        historyViewModel.historyListLiveData.observe(this){ refreshView(it) }
        historyViewModel.historyAllDeleteLiveData.observe(this){
            // After a delete-all, page 1 is reloaded and management mode is left.
            pageId = 1
            postApi()
            onBackEvent()
        }
        historyViewModel.historyDeleteLiveData.observe(this){
            // Returns when both lists still hold items, so a reload happens only when the partial
            // delete left at least one list empty.
            if (!listeningTodayHistoryAdapter.data.isNullOrEmpty()&&!listeningYesterdayHistoryAdapter.data.isNullOrEmpty()) return@observe
            pageId = 1
            postApi()
            onBackEvent()
        }
    }

    private fun refreshView(it: ArrayList<HistoryItemEntity>) {
        // Each page is split into two lists. Every item goes to exactly one of them, because the
        // second call uses the negated same-day test.
        var listeningTodayHistoryList = splitHistoryList(true, it)
        var listeningYesterdayHistoryList = splitHistoryList(false, it)
        // On page 1 both adapters are replaced and the select-all state is cleared. Later pages
        // are appended.
        if (pageId == 1) {
            listeningTodayHistoryAdapter.setNewData(listeningTodayHistoryList)
            listeningYesterdayHistoryAdapter.setNewData(listeningYesterdayHistoryList)
            isSelect = false
            val drawable =
                resources.getDrawable(if (isSelect) RouteUtils.getThemSelectedImage(R.mipmap.ic_history_act) else R.mipmap.ic_history_nor)
            binding!!.tvCheckbox.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null) //设置左图标
            binding!!.tvDeletedNum.text = "${getString(R.string.dialog_deleted)} (${selectedList.size})"
        } else {
            listeningTodayHistoryAdapter.addData(listeningTodayHistoryList)
            listeningYesterdayHistoryAdapter.addData(listeningYesterdayHistoryList)
        }
        // An empty page after the first marks the end of data. An empty first page shows the empty
        // view instead.
        if (it.isNullOrEmpty() && pageId != 1) {
            binding!!.swipeRefreshLayout.setNoMoreData(true)
        }
        if (pageId == 1) {
            // The empty view appears only when both lists are empty. Each section header hides
            // when its own list is empty.
            binding!!.emptyView.emptyView.visibility =
                if (listeningTodayHistoryList.isNullOrEmpty() && listeningYesterdayHistoryList.isNullOrEmpty()) View.VISIBLE else View.GONE
            binding!!.linToday.visibility =
                if (listeningTodayHistoryList.isNullOrEmpty()) View.GONE else View.VISIBLE
            binding!!.linYesterday.visibility =
                if (listeningYesterdayHistoryList.isNullOrEmpty()) View.GONE else View.VISIBLE
            if (listeningTodayHistoryList.isNullOrEmpty()) binding!!.linToday.visibility = View.GONE
            if (listeningYesterdayHistoryList.isNullOrEmpty()) binding!!.linYesterday.visibility =
                View.GONE
        }
        // Newly loaded items get isShowView matching whether the checkbox menu is visible, so a
        // page loaded during management shows checkboxes.
        setViewState(
            true,
            binding!!.linCheckboxMenu.visibility == View.VISIBLE,
            false
        )
    }

    /** 拆分列表*/
    private fun splitHistoryList(istoday: Boolean, list: ArrayList<HistoryItemEntity>):ArrayList<HistoryItemEntity> {
        var tempList = ArrayList<HistoryItemEntity>()
        // Example: an item whose datetime falls on the current calendar day goes into the today
        // list, and an item from any other day, even several days back, goes into the other list.
        for (i in list.indices) if (if (istoday) NumberHelp().isSameDay(
                list[i].datetime,
                System.currentTimeMillis()
            ) else !NumberHelp().isSameDay(list[i].datetime, System.currentTimeMillis())
        ) tempList.add(list.get(i))
        return tempList
    }

    override fun onClick(v: View?) {
        when(v?.id){
            // Select-all sets isSelected on every loaded item in both adapters to the new isSelect
            // value, and it changes the button label.
            R.id.tv_checkbox -> {
                isSelect = !isSelect
                setViewState(
                    false,
                    false,
                    isSelect
                )
                val drawable =
                    resources.getDrawable(if (isSelect) RouteUtils.getThemSelectedImage(R.mipmap.ic_history_act) else R.mipmap.ic_history_nor)
                binding!!.tvCheckbox.setCompoundDrawablesWithIntrinsicBounds(
                    drawable,
                    null,
                    null,
                    null
                ) //设置左图标
                // showDeleteTip compares against this exact "all" text to choose the delete-all
                // dialog title.
                binding!!.tvDeletedNum.text =if(isSelect) "${getString(R.string.dialog_deleted)} (${getString(R.string.all)})" else getString(R.string.history_deleted)
            }
            R.id.tv_deleted_num -> showDeleteTip()
            R.id.tv_exit -> onBackEvent()
        }
    }

    /** 管理历史*/
    fun setOnManagement(){
        // Returns without effect while the view is not created.
        if (binding==null) return
        binding!!.tvDeletedNum.text =  getString(R.string.history_deleted)
        binding!!.linCheckboxMenu.visibility = View.VISIBLE
        // With ishow true, only isShowView is set, so the checkboxes appear while existing
        // selections stay as they are.
        setViewState(
            true,
            true,
            false
        )
        val drawable =
            resources.getDrawable(if (isSelect) RouteUtils.getThemSelectedImage(R.mipmap.ic_history_act) else R.mipmap.ic_history_nor)
        binding!!.tvCheckbox.setCompoundDrawablesWithIntrinsicBounds(
            drawable,
            null,
            null,
            null
        ) //设置左图标
        // Load-more stays off during management, and onBackEvent turns it back on.
        binding!!.swipeRefreshLayout.setEnableLoadMore(false)
    }

    /** 设置选项状态 ishow：是否显示checkbox状态 isCheck：是否选中*/
    private fun setViewState(ishow:Boolean,isShow:Boolean,isCheck:Boolean){
        // When ishow is true, only isShowView takes isShow. Otherwise only isSelected takes
        // isCheck. So each call changes a single flag on every item.
        fun HistoryItemEntity.state(){
            if (ishow) isShowView=isShow else isSelected=isCheck
        }
        // Adapters with null or empty data are skipped. Otherwise the mutated list is set again to
        // redraw it.
        if (!listeningTodayHistoryAdapter.data.isNullOrEmpty()){
            listeningTodayHistoryAdapter.data!!.forEach {
                it.state()
            }
            listeningTodayHistoryAdapter.setNewData(listeningTodayHistoryAdapter.data!!)
        }
        if (!listeningYesterdayHistoryAdapter.data.isNullOrEmpty()){
            listeningYesterdayHistoryAdapter.data!!.forEach {
                it.state()
            }
            listeningYesterdayHistoryAdapter.setNewData(listeningYesterdayHistoryAdapter.data!!)
        }
    }

    /** 退出管理 */
    private fun onBackEvent() {
        // Does nothing unless the checkbox menu is showing, so the delete observers can call it
        // even outside management.
        if (binding!!.linCheckboxMenu.visibility == View.VISIBLE) {
            binding!!.linCheckboxMenu.visibility = View.GONE
            // Hides the checkboxes first, then clears every selection, so no item stays selected
            // after management ends.
            setViewState(true, false, false)
            setViewState(false, false, false)
            isSelect = false
            binding!!.swipeRefreshLayout.setEnableLoadMore(true)
            binding!!.swipeRefreshLayout.setEnableRefresh(true)
        }
    }
    /** 删除弹窗*/
    private fun showDeleteTip() {
        // Nothing happens when no item is selected. This also covers select-all on an empty list.
        if (selectedList.size<1) return
        val title =
            if (binding!!.tvDeletedNum.text == "${getString(R.string.dialog_deleted)} (${getString(R.string.all)})") R.string.deleted_all_history else R.string.deleted__history
        // The dialog opens only when JayCommonUtil.isFastClick() returns false.
        if (!JayCommonUtil.isFastClick()) {
            val dialog = TipDialog(title)
            dialog.showDialogView(
                activity!!.supportFragmentManager,
                dialog,
                Any()
            )
            dialog.setOnClickListener(object : BaseDialog.OnClickListener {
                    override fun onConfigClick(view: View?) {
                        if (title == R.string.deleted_all_history) {
                            // Delete-all sends no ids. The list reload comes from the
                            // historyAllDeleteLiveData observer.
                            if (mType==1) historyViewModel.ytysAllHistoryDelete() else historyViewModel.ytysAllGcHistoryDelete()
                        } else {
                            var listaSelected = selectedList
                            if (!listaSelected.isNullOrEmpty()) {
                                // Items are removed from whichever adapter holds them, since each
                                // item sits in only one of the two.
                                listeningTodayHistoryAdapter.removeAll(listaSelected)
                                listeningYesterdayHistoryAdapter.removeAll(listaSelected)
                            }
                            var idList = ArrayList<String>()
                            listaSelected.forEach {
                                idList.add(it.id.toString())
                            }
                            // Example: with 101 selected ids, a toast is shown and no delete
                            // request is sent.
                            if (idList.size > 100) {
                                ToastKit.showShort(R.string.deleted_more_tip);return
                            }
                            if (idList.size > 0) {
                                // Nothing is sent when no ids were collected.
                                if (mType==1) historyViewModel.ytysHistoryDelete(idList) else historyViewModel.ytysGcHistoryDelete(idList)
                            }
                        }
                    }
                    override fun onCancleClick(view: View?) {}
                })
        }
    }
}
