/*
 * Lists a speaker's audiobooks in a paged, refreshable list. The speaker is the AuthorEntity
 * passed in the "anchorValue" intent extra. initPostApi asks SearchViewModel for one page of that
 * speaker's resources using the inherited pageId. Pull-to-refresh resets pageId to 1 and load-more
 * increments it before asking again. The resourceAnchorLiveData observer replaces or appends
 * adapter data depending on pageId. Tapping an item opens the book details for that item's id.
 */
package com.pribenix.yuntulibrary.ui.activity

import android.view.Gravity
import android.view.View
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.pribenix.yuntulibrary.R
import com.pribenix.yuntulibrary.base.BaseActivity
import com.pribenix.yuntulibrary.databinding.ActivitySpeakerBinding
import com.pribenix.yuntulibrary.interfaces.OnItemClickListener
import com.pribenix.yuntulibrary.ui.entity.BookDetailsEntity
import com.pribenix.yuntulibrary.ui.weight.ViewUtils
import com.pribenix.yuntulibrary.utils.AppManger
import com.pribenix.yuntulibrary.utils.RouteUtils
import com.pribenix.yuntulibrary.viewmodel.SearchViewModel
import unnamed.SpeakerAdapter

class SpeakerActivity : BaseActivity<ActivitySpeakerBinding>() {
    private val viewMode: SearchViewModel = SearchViewModel()
    private var anchorValue: BookDetailsEntity.AuthorEntity? = null
    private var listeningTodayHistoryAdapter: SpeakerAdapter = SpeakerAdapter()

    override fun initUI() {
        val bundle = intent.extras
        // finish() does not return from initUI, so when the extra is missing the code below still
        // runs with anchorValue null. The ?. calls below let that case pass without throwing.
        if (bundle == null) {
            finish()
        } else {
            anchorValue = bundle.getSerializable("anchorValue") as BookDetailsEntity.AuthorEntity?
            if (anchorValue == null) {
                finish()
            }
        }
        binding!!.rvSpeaker.adapter = listeningTodayHistoryAdapter
        binding!!.appTitle.tvTitle.text = anchorValue?.name
        binding!!.tvSpeaker.text=anchorValue?.name
        binding!!.tvSpeakerTip.text="以下是作者“${anchorValue?.name}”的所有有声书"
        binding!!.linBg.background=resources.getDrawable(RouteUtils.getThemSelectedImage(R.mipmap.ic_speaker_bg))
        // Only when appVersion is 3, both speaker texts are centred and turned white.
        if (AppManger().appVersion==3){
            ViewUtils.setLayoutGravity(binding!!.tvSpeaker, Gravity.CENTER)
            ViewUtils.setLayoutGravity(binding!!.tvSpeakerTip, Gravity.CENTER)
            binding!!.tvSpeaker.setTextColor(resources.getColor(R.color.white))
            binding!!.tvSpeakerTip.setTextColor(resources.getColor(R.color.white))
        }

    }

    override fun initPostApi() {
        // With no speaker, no request is sent.
        anchorValue?.let {
            viewMode.ytysResourceAnchor(pageId, it.id)
        }

    }

    override fun initListener() {
        binding!!.appTitle.ivTitleBack.setOnClickListener {
            finish()
        }
        binding!!.swipeRefreshLayout.setOnRefreshListener { refreshLayout: RefreshLayout ->
            pageId = 1
            initPostApi()
            // Ends the refresh animation as soon as the request is issued, not when data arrives;
            // the same holds for finishLoadMore below.
            refreshLayout.finishRefresh()
        }

        binding!!.swipeRefreshLayout.setOnLoadMoreListener { refreshLayout: RefreshLayout ->
            pageId++
            initPostApi()
            refreshLayout.finishLoadMore()
        }
        listeningTodayHistoryAdapter.setOnItemClickListener(object :
            OnItemClickListener {
            override fun onItemClick(view: View?, viewType: Int, data: Any?, position: Int) {
                // The `!!` throws if the adapter has no item at this position.
                BookDetailsActivity().getInstance(this@SpeakerActivity, listeningTodayHistoryAdapter.getItem(position)!!.id)
            }
        })
    }

    override fun observeViweModel() {
        viewMode.resourceAnchorLiveData.observe(this, androidx.lifecycle.Observer {
            // Page 1 replaces the list, and later pages append to it.
            if (pageId == 1) {
                listeningTodayHistoryAdapter.setNewData(it)
            } else {
                listeningTodayHistoryAdapter.addData(it)
            }
            // An empty page after the first stops further load-more. An empty first page only
            // clears the list.
            if (it.isEmpty() && pageId != 1) {
                binding!!.swipeRefreshLayout.setNoMoreData(true)
            }
        })
    }

    override fun setTitleView(): Int {
        return binding!!.appTitle.appTitle.id
    }

}
