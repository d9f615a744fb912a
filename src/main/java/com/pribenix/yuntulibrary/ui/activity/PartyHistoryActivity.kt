/*
 * Shows the party-history chapters for one day and lets the user play them. The date in todayTime
 * is sent to PartyHistoryViewModel, and its result fills bookDetailsEntity. The first entry of
 * that result drives the header and a chapter-page request to BookDetailViewModel. Each chapter
 * page either replaces or extends the adapter rows, depending on pageId, and rows are then flagged
 * by matching their ids against StarrySky's now-playing track number. Row clicks and "play all"
 * open BookPlayerActivity only once bookDetailsEntity holds an entry, and picking a new date
 * restarts from page 1.
 */
package com.pribenix.yuntulibrary.ui.activity

import android.app.DatePickerDialog
import android.view.View
import com.blankj.utilcode.util.ObjectUtils
import com.lzx.starrysky.StarrySky
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.pribenix.yuntulibrary.R
import com.pribenix.yuntulibrary.base.BaseActivity
import com.pribenix.yuntulibrary.databinding.ActivityCentennialJourneyBinding
import com.pribenix.yuntulibrary.interfaces.OnItemClickListener
import com.pribenix.yuntulibrary.ui.entity.BookDetailsEntity
import com.pribenix.yuntulibrary.ui.entity.ChapterItemEntity
import com.pribenix.yuntulibrary.ui.weight.ViewUtils
import com.pribenix.yuntulibrary.utils.GlideUtil
import com.pribenix.yuntulibrary.utils.NumberHelp
import com.pribenix.yuntulibrary.viewmodel.BookDetailViewModel
import com.pribenix.yuntulibrary.viewmodel.PartyHistoryViewModel
import unnamed.PartyHistoryAdapter
import java.util.ArrayList
import java.util.Calendar

class PartyHistoryActivity : BaseActivity<ActivityCentennialJourneyBinding>() {

    private val partHistoryViewModel = PartyHistoryViewModel()
    private val bookDetailViewModel = BookDetailViewModel()
    private val partyHistoryAdapter = PartyHistoryAdapter(true)

    /**
     * Date string sent as the request's date. It starts as NumberHelp's value for the current time
     * and is later replaced by the picker's "MM-dd" text.
     */
    private var todayTime = NumberHelp().getTestTime_(System.currentTimeMillis())
    /**
     * Cleared and refilled by each party-history result, and only element 0 is ever read. While it
     * is empty, clicks and chapter requests do nothing.
     */
    private val bookDetailsEntity = mutableListOf<BookDetailsEntity>()

    override fun initUI() {
        binding!!.appTitle.tvTitle.text = getString(R.string.party_history_today)
        binding!!.rvPartyHistory.adapter = partyHistoryAdapter
        binding!!.tvTime.text = todayTime!!.replace("月", "-")
    }

    override fun initPostApi() {
        // No request is made while todayTime is null.
        todayTime?.let { partHistoryViewModel.ytysPartHistoryOne(date = it) }
    }

    override fun onResume() {
        super.onResume()
        // Playback may have changed while the screen was hidden, so the play flags are recomputed
        // on return.
        val data = partyHistoryAdapter.data
        if (data != null) {
            refreshPlayItem(data)
        }
    }

    private fun refreshPlayItem(list: ArrayList<ChapterItemEntity>) {
        val info = StarrySky.with().nowPlayingSongInfo
        // If nothing is playing or no rows are loaded, the existing flags are left untouched.
        if (info != null && ObjectUtils.isNotEmpty(list)) {
            list.forEach {
                // Each row is set true only when its id equals trackNumber, so a row that was
                // playing before is cleared.
                it.isPlay = it.id == info.trackNumber
            }
            // Passes the same list back to the adapter so the changed flags are redrawn.
            partyHistoryAdapter.setNewData(list)
        }
    }

    override fun initListener() {
        binding!!.appTitle.ivTitleBack.setOnClickListener { finish() }
        partyHistoryAdapter.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(view: View?, viewType: Int, data: Any?, position: Int) {
                // Clicks made before the first party-history result arrives are ignored.
                if (bookDetailsEntity.isNotEmpty()) {
                    BookPlayerActivity().getInstance(
                        this@PartyHistoryActivity,
                        partyHistoryAdapter.getItem(position)!!.id, bookDetailsEntity[0].id, false
                    )
                }
            }
        })

        binding!!.tvPlayAll.setOnClickListener {
            if (bookDetailsEntity.isNotEmpty() && ObjectUtils.isNotEmpty(partyHistoryAdapter.data)) {
                // "Play all" starts from the first loaded row, position 0.
                BookPlayerActivity().getInstance(
                    this@PartyHistoryActivity,
                    partyHistoryAdapter.getItem(0)!!.id, bookDetailsEntity[0].id, false
                )
            }
        }

        binding!!.swipeRefreshLayout.setOnRefreshListener { refreshLayout: RefreshLayout ->
            pageId = 1
            // Page 1 makes the chapter observer replace the rows instead of appending.
            initPostApi()
            refreshLayout.finishRefresh()
        }

        binding!!.swipeRefreshLayout.setOnLoadMoreListener { refreshLayout: RefreshLayout ->
            pageId++
            initPostApi()
            // After pageId has been incremented, the resulting chapter page is appended by the
            // observer.
            refreshLayout.finishLoadMore()
            binding!!.swipeRefreshLayout.setEnableLoadMore(true)
        }

        binding!!.tvTime.setOnClickListener {
            initTime()

        }
    }

    private fun initTime() {
        //以当前日期作为默认选中日期
        val calendar = Calendar.getInstance()
        val year = calendar[Calendar.YEAR]
        val month = calendar[Calendar.MONTH]
        val day = calendar[Calendar.DAY_OF_MONTH]
        DatePickerDialog(
            this,
            { view, year, month, dayOfMonth ->
                val monthPlus = month + 1
                // Pads to two digits. For example, picker month index 2 gives monthPlus 3, which
                // becomes "03", while day 15 stays "15".
                val mon = if ("${monthPlus}".length > 1) "${monthPlus}" else "0${monthPlus}"
                val day = if ("$dayOfMonth".length > 1) "$dayOfMonth" else "0$dayOfMonth"
                binding!!.tvTime.text = "${mon}月${day}日"
                // After picking March 15, todayTime becomes "03-15" and the label shows "03月15日".
                todayTime = "$mon-$day"
                pageId = 1
                initPostApi()
            },
            year,
            month,
            day
        ).show()
    }

    override fun observeViweModel() {
        partHistoryViewModel.ytyspartyHistoryOneLiveData.observe(this) {
            bookDetailsEntity.clear()
            bookDetailsEntity.addAll(it)
            if (bookDetailsEntity.isNotEmpty()) {
                // Asks for page pageId, 20 items at a time, of the first entry's audio chapters in
                // ascending order.
                bookDetailViewModel.ytysSequelList(
                    page = pageId,
                    size = 20,
                    history = true,
                    sortBy = "ASC",
                    resourceId = "${bookDetailsEntity[0].id}",
                    type = "AUDIO"
                )
                refreshUI(bookDetailsEntity[0])
            }
        }
        bookDetailViewModel.sequelListLiveData.observe(this) {
            val list = it.page.list as ArrayList<ChapterItemEntity>
            // Page 1 replaces the rows, and any later page is appended to them.
            if (pageId == 1) {
                partyHistoryAdapter.setNewData(list)
            } else {
                partyHistoryAdapter.addData(list)
            }
            // Only an empty later page stops further loading. An empty first page just shows no
            // rows.
            if (list.isEmpty() && pageId != 1) {
                binding!!.swipeRefreshLayout.setNoMoreData(true)
            }
            // The play flags are set on all loaded rows, so the appended earlier rows are kept.
            val data = partyHistoryAdapter.data
            if (data != null) {
                refreshPlayItem(data)
            }
        }
    }

    private fun refreshUI(it: BookDetailsEntity) {
        // Shows the book name with the date, where any "月" in todayTime is replaced by "-".
        binding!!.tvBookName.text = "${it.name}(${todayTime!!.replace("月", "-")})"
        // Each anchor name is followed by a space before formatting. A null anchors list yields an
        // empty string.
        binding!!.tvPlayNum.text = ViewUtils.formatAuthor(StringBuffer().also {stringBuffer->
            it.anchors?.forEach {anchors->
                stringBuffer.append(anchors.name).append(" ")
            }
        }.toString())
        // Shows the book's play count formatted by NumberHelp.
        binding!!.tvAudioName.text = NumberHelp().format(it.statistics.plays)
        GlideUtil.loadRoundImage(this@PartyHistoryActivity, it.cover, binding!!.ivBookImg)
    }

    override fun setTitleView(): Int = binding!!.appTitle.appTitle.id
}
