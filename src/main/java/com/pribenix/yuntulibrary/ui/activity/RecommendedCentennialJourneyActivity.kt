/*
 * Shows the centennial journey screen with two lists: a fixed memorabilia list taken from
 * HomeEntity and a party-history chapter list that loads in two steps. initPostApi asks the
 * party-history view model for today's entry. Its observer keeps the returned books and, when
 * there is at least one, requests chapters of the first book. The chapter observer fills the
 * adapter and marks the chapter now playing, and onResume repeats that marking. Taps open the
 * player with the chapter id and the first book's id, or open the fuller list screens.
 */
package com.pribenix.yuntulibrary.ui.activity

import android.view.View

import com.blankj.utilcode.util.ObjectUtils
import com.lzx.starrysky.StarrySky
import com.pribenix.yuntulibrary.R
import com.pribenix.yuntulibrary.base.BaseActivity
import com.pribenix.yuntulibrary.databinding.FragmentCentennialJourneyBinding
import com.pribenix.yuntulibrary.interfaces.OnItemClickListener
import com.pribenix.yuntulibrary.ui.entity.BookDetailsEntity
import com.pribenix.yuntulibrary.ui.entity.ChapterItemEntity
import com.pribenix.yuntulibrary.ui.entity.HomeEntity
import com.pribenix.yuntulibrary.utils.NumberHelp
import com.pribenix.yuntulibrary.viewmodel.BookDetailViewModel
import com.pribenix.yuntulibrary.viewmodel.PartyHistoryViewModel

import java.util.ArrayList

import unnamed.MemorabiliaPartyHistoryAdapter
import unnamed.PartyHistoryAdapter

/**
 * 推荐：百年追梦思政课界面
 */
class RecommendedCentennialJourneyActivity :
    BaseActivity<FragmentCentennialJourneyBinding>() {

    private val partHistoryViewModel:PartyHistoryViewModel = PartyHistoryViewModel()
    private val bookDetailViewModel:BookDetailViewModel = BookDetailViewModel()
    private val partyHistoryAdapter:PartyHistoryAdapter = PartyHistoryAdapter(false)
    private val memorabiliaPartyHistoryAdapter:MemorabiliaPartyHistoryAdapter = MemorabiliaPartyHistoryAdapter(false)
    /**
     * Two formats of the current time, taken once when the activity is built: todayTime is shown
     * in the label and todayTime_ is sent as the request key, so a screen left open past midnight
     * keeps the old date.
     */
    private var todayTime:String? = NumberHelp().getTestTime(System.currentTimeMillis())
    private var todayTime_:String? = NumberHelp().getTestTime_(System.currentTimeMillis())
    /**
     * Holds the books from the latest party-history response; only the first one's id is used,
     * both for the chapter request and when opening the player.
     */
    private var bookDetailsEntity: MutableList<BookDetailsEntity> = ArrayList()

    override fun initUI() {
        binding!!.appTitle.tvTitle.text=getString(R.string.centennial_journey)
        binding!!.rvPartyHistory.adapter=partyHistoryAdapter
        binding!!.rvMemorabiliaPartyHistory.adapter=memorabiliaPartyHistoryAdapter
        binding!!.tvTime.text="${getString(R.string.party_history_today)}："+todayTime
    }

    override fun initPostApi() {
        memorabiliaPartyHistoryAdapter.setNewData(HomeEntity.memorabiliaPartData)
        // If todayTime_ is null no request is sent and the party-history list stays empty.
        todayTime_?.let { partHistoryViewModel.ytysPartHistoryOne(it) }
    }

    override fun initListener() {
        binding!!.appTitle.ivTitleBack.setOnClickListener {
            finish()
        }
        partyHistoryAdapter.setOnItemClickListener(object :OnItemClickListener{
            override fun onItemClick(view: View?, viewType: Int, data: Any?, position: Int) {
                // Until the book list has arrived, taps on a chapter do nothing, since the player
                // needs the first book's id.
                if (bookDetailsEntity.isNotEmpty()){
                    BookPlayerActivity().getInstance(this@RecommendedCentennialJourneyActivity,partyHistoryAdapter.getItem(position)!!.id,bookDetailsEntity[0].id,false)
                }
            }
        })
        memorabiliaPartyHistoryAdapter.setOnItemClickListener(object :OnItemClickListener{
            override fun onItemClick(view: View?, viewType: Int, data: Any?, position: Int) {
                MemorabiliaPartyHistoryActivity().getInstance(this@RecommendedCentennialJourneyActivity,MemorabiliaPartyHistoryActivity::class.java)
            }

        })
        binding!!.tvPartyHistoryMore.setOnClickListener {
            PartyHistoryActivity().getInstance(this,PartyHistoryActivity::class.java)
        }
        binding!!.tvMemorabiliaPartyHistoryMore.setOnClickListener {
            MemorabiliaPartyHistoryActivity().getInstance(this,MemorabiliaPartyHistoryActivity::class.java)
        }
        //刷新页面
        binding!!.swipeRefreshLayout.setOnRefreshListener {
            // The refresh indicator is closed right away, not when the responses arrive.
            initPostApi()
            it.finishRefresh()
        }
        binding!!.swipeRefreshLayout.setEnableLoadMore(false)
    }

    override fun observeViweModel() {
        partHistoryViewModel.ytyspartyHistoryOneLiveData.observe(this,{
            // Clearing first makes a repeated refresh replace the books instead of appending to
            // them.
            bookDetailsEntity.clear()
            bookDetailsEntity.addAll(it)
            if (bookDetailsEntity.isNotEmpty()){
                // Requests page 1 with 5 items in ascending order, restricted to AUDIO, for the
                // first book only.
                bookDetailViewModel.ytysSequelList(1,5,true,"ASC",bookDetailsEntity[0].id.toString(),"AUDIO")
            }
        })
        bookDetailViewModel.sequelListLiveData.observe(this,{
            val list = it.page.list as ArrayList<ChapterItemEntity>
            // An empty chapter list hides the list and shows the tip text instead.
            if (list.isEmpty()){
                binding!!.rvPartyHistory.visibility=View.GONE
                binding!!.tvPartyHistoryTip.visibility=View.VISIBLE
            }else{
                partyHistoryAdapter.setNewData(list)
                refreshPlayItem(list)
            }

        })
    }

    override fun onResume() {
        super.onResume()
        // Re-marks the playing chapter on return, for example after leaving the player on another
        // track.
        partyHistoryAdapter.data?.let { refreshPlayItem(it) }
    }

    private fun refreshPlayItem(list:ArrayList<ChapterItemEntity>){
        // With nothing playing, the isPlay flags keep whatever values they already had.
        StarrySky.with().getNowPlayingSongInfo()?.let {songInfo ->
            if (ObjectUtils.isNotEmpty(list)){
                for (data in list){
                    // Exactly the chapters whose id equals the track number are marked; with track
                    // number 42, only the chapter with id 42 gets isPlay true.
                    data.isPlay = data.id == songInfo.trackNumber
                }
                partyHistoryAdapter.setNewData(list)
            }
        }
    }

    override fun setTitleView(): Int {
        return binding!!.appTitle.appTitle.id
    }
}
