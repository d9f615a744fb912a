/*
 * Shows a paged list of party-history records limited to a begin/end range, and lets the user pick
 * that range from a popup. The first entry of HomeEntity.memorabiliaPartData sets the starting
 * range. upDateTimeView turns an entry into the begin and end fields and the header text.
 * initPostApi then asks PartyHistoryViewModel for the current pageId, 20 rows at a time. The
 * observer replaces the list on page 1 and appends on later pages. The fields begin, end and
 * pageId are shared state read by every request, so they must be set before initPostApi runs.
 */
package com.pribenix.yuntulibrary.ui.activity

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ObjectUtils
import com.blankj.utilcode.util.StringUtils
import com.pribenix.yuntulibrary.R
import com.pribenix.yuntulibrary.base.BaseActivity
import com.pribenix.yuntulibrary.databinding.ActivityMemorabiliaPartyBinding
import com.pribenix.yuntulibrary.interfaces.OnItemClickListener
import com.pribenix.yuntulibrary.ui.entity.HomeEntity
import com.pribenix.yuntulibrary.ui.entity.MemorabiliaPartyEntity
import com.pribenix.yuntulibrary.utils.NumberHelp
import com.pribenix.yuntulibrary.viewmodel.PartyHistoryViewModel
import unnamed.MemorabiliaPartyHistoryAdapter
import unnamed.MemorabiliaPartyHistoryDetailsAdapter

class MemorabiliaPartyHistoryActivity :
    BaseActivity<ActivityMemorabiliaPartyBinding>() {

    /**
     * The view model is created directly here, and its ytysPartyHistoryListLiveData is observed in
     * observeViweModel.
     */
    private val partHistoryViewModel: PartyHistoryViewModel = PartyHistoryViewModel()

    /**
     * Holds the history results, and a tap opens BookDetailsActivity with the tapped item's id.
     */
    private var youLikeReadAdapter: MemorabiliaPartyHistoryDetailsAdapter =
        MemorabiliaPartyHistoryDetailsAdapter()
    /**
     * Holds the range choices in the popup; the same instance is reused each time the popup opens,
     * so its data is reset on every show.
     */
    private val memorabiliaPartyHistoryAdapter: MemorabiliaPartyHistoryAdapter =
        MemorabiliaPartyHistoryAdapter(true)

    //里程碑组查询条件-开始记录
    private var begin: String? = null

    //里程碑组查询条件-结束记录
    private var end: String? = null

    override fun initUI() {
        binding!!.appTitle.tvTitle.text = getString(R.string.memorabilia_party_history)
        // Precondition: HomeEntity.memorabiliaPartData must hold at least one entry, since index 0
        // gives the starting range.
        upDateTimeView(HomeEntity.memorabiliaPartData[0])
        binding!!.rvPartyHistory.adapter = youLikeReadAdapter
    }

    override fun initPostApi() {
        // No request is sent until both bounds are set; if upDateTimeView returned early on an
        // empty entry, nothing loads.
        if (begin != null && end != null)
            partHistoryViewModel.ytysPartHistoryList(pageId, 20, begin!!, end!!)
    }

    private fun upDateTimeView(memorabiliaPartyDialogBean: MemorabiliaPartyEntity) {
        // An empty entry returns here and leaves the previous begin/end and header text untouched.
        if (ObjectUtils.isEmpty(memorabiliaPartyDialogBean)) return
        begin = memorabiliaPartyDialogBean.begin
        // If the entry's end equals the localized "today" string, the current time from
        // NumberHelp().getYYYYTime() is used instead; any other value is passed through as given.
        end = if (StringUtils.equals(
                getString(R.string._today),
                memorabiliaPartyDialogBean.end
            )
        ) {
            NumberHelp().getYYYYTime()
        } else {
            memorabiliaPartyDialogBean.end
        }
        binding!!.tvChapterTime.text = memorabiliaPartyDialogBean.time
        binding!!.tvChapterName.text = memorabiliaPartyDialogBean.title
    }

    override fun initListener() {

        binding!!.appTitle.ivTitleBack.setOnClickListener { finish() }

        youLikeReadAdapter.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(view: View?, viewType: Int, data: Any?, position: Int) {
                // A tap is ignored while the adapter holds no data; otherwise the id of the item
                // at the tapped position is passed on.
                if (ObjectUtils.isNotEmpty(youLikeReadAdapter.data)) {
                    BookDetailsActivity().getInstance(
                        this@MemorabiliaPartyHistoryActivity,
                        youLikeReadAdapter.getItem(position)!!.id
                    )
                }
            }
        })

        // A refresh restarts at page 1, and the spinner is closed at once rather than when the
        // data arrives.
        binding!!.swipeRefreshLayout.setOnRefreshListener {
            pageId = 1
            initPostApi()
            it.finishRefresh()
        }

        // pageId is raised before the request, so page 2 is fetched after the first load-more.
        binding!!.swipeRefreshLayout.setOnLoadMoreListener {
            pageId++
            initPostApi()
            it.finishLoadMore()
        }

        binding!!.tvChangeTime.setOnClickListener {
            showPopupWindow()
        }
    }

    override fun observeViweModel() {
        // Page 1 replaces the list, and later pages append to it. An empty first page marks the
        // list as having no more data.
        partHistoryViewModel.ytysPartyHistoryListLiveData.observe(this, { list ->
            if (pageId == 1) {
                youLikeReadAdapter.setNewData(list)
            } else {
                youLikeReadAdapter.addData(list)
            }
            if (list.isEmpty() && pageId == 1) {
                binding?.swipeRefreshLayout?.finishLoadMoreWithNoMoreData()
            }
        })
    }

    override fun setTitleView(): Int {
        return binding!!.appTitle.appTitle.id
    }


    private fun showPopupWindow() {
        val view =
            LayoutInflater.from(this).inflate(R.layout.memorabilia_party_history_dialog, null)
        //创建PopupWindow对象时，需要指定宽度和高度
        val popupWindow = PopupWindow(
            view,
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            true
        )

        val rvDialog = view.findViewById<RecyclerView>(R.id.rv_memorabilia_party_history)
        rvDialog.adapter = memorabiliaPartyHistoryAdapter
        // The range list is loaded again on every show, so it reflects the current
        // HomeEntity.memorabiliaPartData.
        memorabiliaPartyHistoryAdapter.setNewData(HomeEntity.memorabiliaPartData)

        memorabiliaPartyHistoryAdapter.setOnItemClickListener(object : OnItemClickListener{
            override fun onItemClick(view: View?, viewType: Int, data: Any?, position: Int) {
                // Picking a range updates begin/end and the header, resets to page 1 so the
                // observer replaces the list, reloads, and closes the popup.
                memorabiliaPartyHistoryAdapter.getItem(position)?.let { upDateTimeView(it) }
                pageId = 1
                initPostApi()
                popupWindow.dismiss()
            }
        })

        // The root is dimmed while the popup is shown, and the dismiss listener below sets it back
        // to transparent.
        binding!!.viewRoot.background = getDrawable(R.color.popwindow_bg)
        popupWindow.showAsDropDown(binding!!.tvChangeTime, 0, 0)
        popupWindow.setOnDismissListener {
            binding!!.viewRoot.background = getDrawable(R.color.transparent)
        }
    }
}
