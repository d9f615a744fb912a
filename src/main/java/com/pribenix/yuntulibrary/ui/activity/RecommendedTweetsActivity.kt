/*
 * Shows a paged list of tweets, optionally headed by a cover, name and description from a
 * ChildrenHeadEntity passed in the launching intent. Pull-to-refresh and load-more both change
 * pageId and call initPostApi, which asks SearchViewModel for that page. The observer on
 * tweetsLiveData reads the same pageId to decide whether to replace or append. Tapping a row opens
 * its title and content in WebViewActivity.
 */
package com.pribenix.yuntulibrary.ui.activity

import android.graphics.Color
import android.view.View
import com.pribenix.yuntulibrary.R
import com.pribenix.yuntulibrary.base.BaseActivity
import com.pribenix.yuntulibrary.databinding.ActivityRecommendedTweetsBinding
import com.pribenix.yuntulibrary.interfaces.OnItemClickListener
import com.pribenix.yuntulibrary.ui.entity.ChildrenHeadEntity
import com.pribenix.yuntulibrary.viewmodel.SearchViewModel
import unnamed.TweetsAdapter

class RecommendedTweetsActivity : BaseActivity<ActivityRecommendedTweetsBinding>() {

    var recommendAdapter: TweetsAdapter = TweetsAdapter()

    private val viewMode = SearchViewModel()

    override fun initUI() {
        binding!!.appTitle.tvTitle.text = getString(R.string.recommended_wen_hui)
        binding!!.rvRecommend.adapter = recommendAdapter
        val bundle = intent?.extras
        // The entity arrives under the extra key "specialEntityItem"; without it, the default
        // title set two lines above stays.
        val itemEntity = bundle?.getSerializable("specialEntityItem") as ChildrenHeadEntity?
        if (itemEntity != null) {
            binding?.ivCover?.setImageDrawable(resources.getDrawable(itemEntity.imageTop))
            binding?.tvName?.text = itemEntity.title
            binding!!.appTitle.tvTitle.text = itemEntity.title
            binding?.tvDescription?.text = itemEntity.des

            //颜色
            binding?.tvName?.setTextColor(Color.parseColor(itemEntity.textColor))
            // Both colors go through Color.parseColor, which throws IllegalArgumentException if
            // the entity's string is not a valid color.
            binding?.tvDescription?.setTextColor(Color.parseColor(itemEntity.textCoverColor))
        }

    }


    override fun initPostApi() {
        viewMode.ytysTweetsPage(pageId)
    }

    override fun initListener() {
        binding!!.appTitle.ivTitleBack.setOnClickListener { finish() }
        binding!!.swipeRefreshLayout.setOnRefreshListener { refreshLayout ->
            pageId = 1
            initPostApi()
            refreshLayout.finishRefresh()
        }
        binding!!.swipeRefreshLayout.setOnLoadMoreListener { refreshLayout ->
            pageId++
            initPostApi()
            refreshLayout.finishLoadMore()
        }
        recommendAdapter.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(view: View?, viewType: Int, data: Any?, position: Int) {
                val item = recommendAdapter.getItem(position)
                WebViewActivity().getInstance(this@RecommendedTweetsActivity,
                    item?.title, item?.content)
            }
        })
    }

    override fun observeViweModel() {

        viewMode.tweetsLiveData.observe(this) {
            // pageId is read when the result arrives, so it must still hold the page that was
            // requested. An empty later page, e.g. page 3 returning no items, turns off further
            // load-more.
            if (pageId == 1) recommendAdapter.setNewData(it)
            else recommendAdapter.addData(it)
            if (it.isEmpty() && pageId != 1) binding!!.swipeRefreshLayout.setNoMoreData(true)
        }

    }

    override fun setTitleView(): Int {
        return binding!!.appTitle.appTitle.id
    }


}
