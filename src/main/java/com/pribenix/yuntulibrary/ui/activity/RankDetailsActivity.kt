/*
 * Shows the ranking list screen as two tabs driven by MagicIndicatorManager, each tab a
 * RankDetailsFragment. All setup happens in initUI, with no request or observer in this screen.
 * The header texts come from string resources through ViewUtils.getTitle. The indicator line
 * colour and the background image follow the current theme through RouteUtils.
 */
package com.pribenix.yuntulibrary.ui.activity

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.blankj.utilcode.util.Utils
import com.pribenix.yuntulibrary.R
import com.pribenix.yuntulibrary.base.BaseActivity
import com.pribenix.yuntulibrary.databinding.ActivityRankDetailsBinding
import com.pribenix.yuntulibrary.ui.fragment.RankDetailsFragment
import com.pribenix.yuntulibrary.ui.weight.MagicIndicatorManager
import com.pribenix.yuntulibrary.ui.weight.ViewUtils
import com.pribenix.yuntulibrary.utils.RouteUtils

/**
 * desc   :排行榜详情
 */
class RankDetailsActivity : BaseActivity<ActivityRankDetailsBinding>() {

    var magicIndicatorManager = MagicIndicatorManager()
    private val fragmentList = ArrayList<Fragment>()
    /**
     * Tab titles, in the same order as the fragments added in initUI.
     */
    private val titleList = object : ArrayList<String>() {
        init {
            add(Utils.getApp().getString(R.string.platform_ranking))
            add(Utils.getApp().getString(R.string.ranking_library))
        }
    }

    override fun initUI() {
        binding!!.appTitle.tvTitle.text = getString(R.string.top_list)

        // The platform ranking tab uses argument 1 and the ranking library tab uses 0, matching
        // titleList order; index 0 is shown first.
        fragmentList.add(RankDetailsFragment.newInstance(1))
        fragmentList.add(RankDetailsFragment.newInstance(0))
        magicIndicatorManager.setMagicIndicator(binding!!.magicChapter).setViewPager(binding!!.vpChapter)
                .setTitleList(titleList).setFragmentList(fragmentList).setPosition(0).setLineColor(resources.getColor(RouteUtils.getThemColor())).initView(this, supportFragmentManager, 4, 16f, ContextCompat.getColor(this, R.color.black), ContextCompat.getColor(this, R.color.colorTxtNormal))
        binding!!.tvName.text = ViewUtils.getTitle(getString(R.string.top_list))
        binding!!.tvDescription.text = ViewUtils.getTitle(getString(R.string.top_list_tip))
        // Background picked by RouteUtils.getThemSelectedImage, starting from ic_rank_details_bg.
        binding!!.ivBg.setImageDrawable(getDrawable(RouteUtils.getThemSelectedImage(R.mipmap.ic_rank_details_bg)))
    }

    override fun setTitleView(): Int {
        return binding!!.appTitle.appTitle.id
    }

    override fun initListener() {
        binding!!.appTitle.ivTitleBack.setOnClickListener { finish() }
    }

    /**
     * Left empty: this screen itself sends no request.
     */
    override fun initPostApi() {
    }

    override fun observeViweModel() {
    }
}
