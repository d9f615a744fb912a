/*
 * Shows a paged three-column grid of reading-history items from TabHomeViewModel and lets the user
 * select and delete them. The "specialType" extra picks which set of list and delete calls the
 * view model gets. Each list result reaches refreshView through a LiveData observer, and the first
 * result switches the screen into selection mode. Selection state lives on each HistoryItemEntity
 * as isShowView and isSelected; setViewState writes these flags and rebinds the adapter. Deletion
 * runs from the delete label through a confirmation dialog to a view-model call, and the delete
 * observers then update the adapter and leave selection mode.
 */
package com.pribenix.yuntulibrary.ui.activity

import android.view.View
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager
import com.pribenix.yuntulibrary.R
import com.pribenix.yuntulibrary.base.BaseActivity
import com.pribenix.yuntulibrary.base.BaseDialog
import com.pribenix.yuntulibrary.databinding.ActivityBookShelfHistoryBinding
import com.pribenix.yuntulibrary.interfaces.OnItemClickListener
import com.pribenix.yuntulibrary.ui.dialog.TipDialog
import com.pribenix.yuntulibrary.ui.entity.HistoryItemEntity
import com.pribenix.yuntulibrary.utils.JayCommonUtil
import com.pribenix.yuntulibrary.utils.RouteUtils
import com.pribenix.yuntulibrary.utils.ToastKit
import unnamed.BookShelfAdapter
import unnamed.TabHomeViewModel

/**
 * 阅读历史
 */
class BookShelfHistoryActivity : BaseActivity<ActivityBookShelfHistoryBinding>(),
    View.OnClickListener {

    /**
     * Makes sure the first list result enters selection mode once, and later refreshes do not.
     */
    private var isInit: Boolean = false
    /**
     * Select-all toggle; it sets the checkbox icon and decides whether the delete label shows the
     * "all" form.
     */
    private var isSelect = false
    private val viewModel = TabHomeViewModel()
    private var bookShelfAdapter = BookShelfAdapter()
    /**
     * Chooses the API family: 1, which is also the default when the extra is missing, uses the
     * ytysCollect calls, and any other value uses the ytysGc calls.
     */
    private var mType = 1
    override fun initUI() {
        binding!!.btnBatchManagement.background =
            RouteUtils.getThemShapeColor(R.drawable.shape_login_btn_bg)
        mType = intent.getIntExtra("specialType", 1)
        val gridLayoutManager = GridLayoutManager(this, 3)
        gridLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                // The empty placeholder row spans all three columns; each book cell takes one
                // column, so three books fit on a row.
                return if (bookShelfAdapter.isEmptyPosition(position)) {
                    gridLayoutManager.spanCount
                } else {
                    1
                }
            }
        }
        binding!!.rvBookShelf.layoutManager = gridLayoutManager
        binding!!.rvBookShelf.adapter = bookShelfAdapter
        binding!!.appTitle.tvTitle.text = getString(R.string.all)
        binding!!.tvDeletedNum.setTextColor(resources.getColor(RouteUtils.getThemColor()))

    }

    override fun initPostApi() {
        if (mType == 1) {
            // pageId is set by the refresh and load-more listeners before this runs; refreshView
            // reads it to decide whether to replace or append.
            viewModel.ytysCollectList(pageId)
        } else {
            viewModel.ytysGcCollectList(pageId)
        }
    }

    override fun initListener() {
        binding!!.appTitle.ivTitleBack.setOnClickListener {
            //多选编辑状态
            if (binding!!.linCheckboxMenu.isVisible && binding!!.btnBatchManagement.isGone) {
                binding!!.linCheckboxMenu.visibility = View.GONE
                binding!!.btnBatchManagement.visibility = View.VISIBLE
                // Hides each item's checkbox first, then the second call clears every selection;
                // each call rebinds the adapter.
                setViewState(true, false, false)
                setViewState(false, false, false)
                isSelect = false
                binding!!.swipeRefreshLayout.setEnableLoadMore(true)
                binding!!.swipeRefreshLayout.setEnableRefresh(true)
            } else {
                finish()
            }
        }
        binding!!.swipeRefreshLayout.setOnRefreshListener { refreshLayout ->
            pageId = 1
            initPostApi()
            // Finishes the spinner at once, not when the response arrives.
            refreshLayout.finishRefresh()
        }

        binding!!.swipeRefreshLayout.setOnLoadMoreListener { refreshLayout ->
            pageId += 1
            initPostApi()
            refreshLayout.finishLoadMore()
        }

        bookShelfAdapter.setOnItemClickListener { v, _, data, position ->
            if (!bookShelfAdapter.data.isNullOrEmpty()) {
                val item = bookShelfAdapter.getItem(position)
                // Only enabled items can be toggled; this check runs whether or not selection mode
                // is on.
                if (item?.resource?.enabled == true) {
                    item.isSelected = !item.isSelected
                    // Passes the same list back in to force a rebind, so the toggled checkbox
                    // redraws.
                    bookShelfAdapter.setNewData(bookShelfAdapter.data!!)
                    binding!!.tvDeletedNum.text =
                        getString(R.string.dialog_deleted) + " (" + getSelectedList().size + ")"
                } else {
                    ToastKit.showShort("该书籍已下架")
                }
            }

        }

        binding!!.btnBatchManagement.setOnClickListener(this)
        binding!!.tvCheckbox.setOnClickListener(this)
        binding!!.tvDeletedNum.setOnClickListener(this)
        binding!!.tvExit.setOnClickListener(this)

    }

    override fun observeViweModel() {

        viewModel.collectListLiveData.observe(this) {
            refreshView(it)

            if (!isInit) {
                // Clicking the batch button runs onCheckManagement, so the screen opens already in
                // selection mode.
                binding!!.btnBatchManagement.performClick()
                isInit = true
            }
        }

        viewModel.collectDeleteLiveData.observe(this) {
            // The list is trimmed locally using the items still flagged as selected, without
            // fetching it again.
            val selectedList = getSelectedList()
            if (selectedList.isNotEmpty()) {
                bookShelfAdapter.removeAll(selectedList)
            }
            binding!!.tvDeletedNum.text =
                getString(R.string.dialog_deleted) + " (" + getSelectedList().size + ")"
            // Leaves selection mode after the delete succeeds.
            onBackEvent()
        }
        viewModel.collectDeleteAllLiveData.observe(this) {
            // Delete-all empties the adapter, whatever the selection was.
            bookShelfAdapter.setNewData(arrayListOf())
            binding!!.tvDeletedNum.text =
                getString(R.string.dialog_deleted) + " (" + getString(R.string.all) + ")"
            onBackEvent()
        }
    }

    private fun refreshView(it: java.util.ArrayList<HistoryItemEntity>) {
        if (pageId == 1) {
            // For page 1, the visibility block below sets the final state of this button.
            binding!!.btnBatchManagement.isVisible = !it.isNullOrEmpty()
            bookShelfAdapter.setNewData(it)
            // A new first page starts with select-all off, so the icon and count shown are reset
            // to match.
            isSelect = false
            val drawable =
                resources.getDrawable((if (isSelect) RouteUtils.getThemSelectedImage(R.mipmap.ic_history_act) else R.mipmap.ic_history_nor))
            binding!!.tvCheckbox.setCompoundDrawablesWithIntrinsicBounds(
                drawable, null, null, null
            )
            binding!!.tvDeletedNum.text =
                getString(R.string.dialog_deleted) + " (" + getSelectedList().size + ")"


        } else {
            bookShelfAdapter.addData(it)
        }

        if (it.isNullOrEmpty() && pageId != 1) {
            // An empty page after page 1 marks the end of paging.
            binding!!.swipeRefreshLayout.setNoMoreData(true)
        }

        if (pageId == 1) {
            if (it.isNullOrEmpty()) {
                binding!!.btnBatchManagement.visibility = View.GONE
            } else {
                binding!!.btnBatchManagement.visibility =
                    if (binding!!.linCheckboxMenu.isGone) View.VISIBLE else View.GONE
            }

        }
        // Puts the current mode's checkbox visibility back on every item, including new ones.
        // Example: a pull-to-refresh during selection mode loads fresh items, and they get
        // isShowView true.
        setViewState(true, (binding!!.linCheckboxMenu.isVisible && binding!!.btnBatchManagement.isGone), false)
    }

    override fun setTitleView(): Int {
        return binding!!.appTitle.appTitle.id

    }

    override fun onClick(v: View?) {
        when (v?.id) {

            //管理
            R.id.btn_batch_management -> {
                onCheckManagement()
            }

            //全选
            R.id.tv_checkbox -> {
                // Select-all sets every item's isSelected to the new value, not just the visible
                // ones.
                isSelect = !isSelect
                setViewState(false, false, isSelect)
                val drawable =
                    resources.getDrawable((if (isSelect) RouteUtils.getThemSelectedImage(R.mipmap.ic_history_act) else R.mipmap.ic_history_nor))
                binding!!.tvCheckbox.setCompoundDrawablesWithIntrinsicBounds(
                    drawable, null, null, null
                )
                // showDeleteTip compares this exact text to choose delete-all over per-id
                // deletion.
                binding!!.tvDeletedNum.text = if (isSelect) getString(R.string.dialog_deleted) + " (" + getString(
                    R.string.all
                ) + ")" else getString(R.string.history_deleted)
            }

            //删除
            R.id.tv_deleted_num -> {
                showDeleteTip()
            }

            //退出
            R.id.tv_exit -> {
                onBackEvent()
            }
        }
    }

    /**
     * Enters selection mode: swaps the batch button for the checkbox menu and shows a checkbox on
     * each item.
     */
    private fun onCheckManagement() {
        binding!!.btnBatchManagement.visibility = View.GONE
        binding!!.linCheckboxMenu.visibility = View.VISIBLE
        setViewState(true, true, false)
        val drawable =
            resources.getDrawable((if (isSelect) RouteUtils.getThemSelectedImage(R.mipmap.ic_history_act) else R.mipmap.ic_history_nor))
        binding!!.tvCheckbox.setCompoundDrawablesWithIntrinsicBounds(
            drawable, null, null, null
        )
        // Paging is turned off while in selection mode and turned back on when the mode is left,
        // in onBackEvent or through the back-arrow exit path.
        binding!!.swipeRefreshLayout.setEnableLoadMore(false)
        binding!!.tvDeletedNum.text = getString(R.string.history_deleted)
    }

    /**
     * @param showView Boolean 是否显示checkbox 隐藏图标
     * @param isShow Boolean 是否现实
     * @param isCheck Boolean 是否选种checkbox按钮
     */
    private fun setViewState(showView: Boolean, isShow: Boolean, isCheck: Boolean) {
        // With showView true, only isShowView is written (isCheck is ignored); with false, only
        // isSelected is written (isShow is ignored).
        val function: (HistoryItemEntity) -> Unit = {
            if (showView) {
                it.isShowView = isShow
            } else {
                it.isSelected = isCheck
            }
        }
        // With null or empty data, nothing is changed or rebound.
        if (!bookShelfAdapter.data.isNullOrEmpty()) {
            bookShelfAdapter.data!!.map(function)
            bookShelfAdapter.setNewData(bookShelfAdapter.data!!)
        }
    }

    override fun onBackPressed() {
        // Leaves selection mode first, then passes the press on to the default handling.
        onBackEvent()
        super.onBackPressed()
    }

    private fun onBackEvent() {
        // Selection mode counts as on only while the checkbox menu is visible and the batch button
        // is gone; otherwise nothing happens.
        if (binding!!.linCheckboxMenu.isVisible && binding!!.btnBatchManagement.isGone) {
            binding!!.linCheckboxMenu.visibility = View.GONE
            binding!!.btnBatchManagement.visibility = View.VISIBLE
            setViewState(true, false, false)
            setViewState(false, false, false)
            isSelect = false
            binding!!.swipeRefreshLayout.setEnableLoadMore(true)
            binding!!.swipeRefreshLayout.setEnableRefresh(true)
        }
    }

    private fun showDeleteTip() {
        // Does nothing when no item is selected.
        if (getSelectedList().size < 1) {
            return
        }
        val tip =
            if (binding!!.tvDeletedNum.text == getString(R.string.dialog_deleted) + " (" + getString(R.string.all) + ")") R.string.deleted_all_shelf else R.string.deleted_shelf
        // Checked after the tip is chosen, so quick repeat taps return before a second dialog
        // opens.
        if (JayCommonUtil.isFastClick()) {
            return
        }
        val dialog = TipDialog(tip)
        dialog.showDialogView(supportFragmentManager, dialog, Any())
        dialog.setOnClickListener(object : BaseDialog.OnClickListener {
            override fun onConfigClick(v: View?) {
                // Ids are collected when the user confirms, so they match the selection at that
                // moment.
                val bookIdList = ArrayList<Long>()
                getSelectedList().run {
                    forEach {
                        bookIdList.add(it.id)
                    }
                }
                if (bookIdList.size > 0) {
                    // Even delete-all requires at least one selected item, because it sits inside
                    // the non-empty id check.
                    if (getString(tip) == getString(R.string.deleted_all_shelf)) {

                        if (mType == 1) {
                            viewModel.ytysCollectAllDelete()
                        } else {
                            viewModel.ytysGcCollectAllDelete()
                        }

                    } else {
                        if (mType == 1) {
                            viewModel.ytysCollectDelete(bookIdList)
                        } else {
                            viewModel.ytysGcCollectDelete(bookIdList)
                        }
                    }
                }
            }

            override fun onCancleClick(v: View?) {

            }
        })
    }

    /**
     * Builds a new list on every call from the items flagged isSelected; it is empty when the
     * adapter has no data.
     */
    fun getSelectedList(): ArrayList<HistoryItemEntity> {
        val list = ArrayList<HistoryItemEntity>()
        if (bookShelfAdapter.data == null) {
            return list
        }
        bookShelfAdapter.data!!.run {
            forEach {
                if (it.isSelected) {
                    list.add(it)
                }
            }
        }

        return list
    }
}
