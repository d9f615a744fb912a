/*
 * Shows two ListeningHistoryFragment pages, built with arguments 1 and 2, in a ViewPager under a
 * tab indicator, and sends the batch-management button to whichever page is showing. initUI fills
 * titleList and fragmentList in matching order and hands both to MagicIndicatorManager. It also
 * registers a page listener that keeps selectedPosition in step with the pager, and initListener
 * reads that position when the button is clicked.
 */
package com.pribenix.yuntulibrary.ui.activity

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.pribenix.yuntulibrary.R
import com.pribenix.yuntulibrary.base.BaseActivity
import com.pribenix.yuntulibrary.databinding.ActivityListeningHistoryBinding
import com.pribenix.yuntulibrary.ui.fragment.ListeningHistoryFragment
import com.pribenix.yuntulibrary.ui.weight.MagicIndicatorManager
import com.pribenix.yuntulibrary.utils.RouteUtils

class ListeningHistoryActivity : BaseActivity<ActivityListeningHistoryBinding>(){

    /**
     * Index of the visible page. It starts at 0 to match setPosition(0) below and is updated only
     * from onPageSelected.
     */
    private var selectedPosition:Int = 0
    private val fragmentList = ArrayList<Fragment>()
    private var titleList = ArrayList<String>()
    private var magicIndicatorManager = MagicIndicatorManager()
    /**
     * Both fragments are created once as fields, so the button handler calls the same instances
     * that fragmentList gives to the pager.
     */
    private val listeningHistoryFragment = ListeningHistoryFragment.newInstance(1)
    private val listeningHistoryFragmentCollection = ListeningHistoryFragment.newInstance(2)

    override fun initUI() {
        binding!!.appTitle.tvTitle.text = getString(R.string.listening_history)
        // Title order must match fragmentList order: index 0 labels the first fragment and index 1
        // labels the second.
        titleList.add("平台")
        titleList.add("馆藏")

        fragmentList.add(listeningHistoryFragment)
        fragmentList.add(listeningHistoryFragmentCollection)
        setTitleName(binding!!.appTitle.tvTitle)
        //tab 监听
        magicIndicatorManager.setMagicIndicator(binding!!.magicChapter)
            .setViewPager(binding!!.vpChapter)
            .setTitleList(titleList)
            .setFragmentList(fragmentList)
            .setPosition(0)
            .setLineColor(this.resources.getColor(RouteUtils.getThemColor()))
            .initView(this@ListeningHistoryActivity, supportFragmentManager, 4, 18F, ContextCompat.getColor(this, R.color.black),ContextCompat.getColor(this,R.color.colorTxtNormal))

        // Only page selection is tracked; the scroll callbacks are left empty.
        binding!!.vpChapter.addOnPageChangeListener(object : ViewPager.OnPageChangeListener{
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {

            }

            override fun onPageSelected(position: Int) {
                selectedPosition = position
            }

            override fun onPageScrollStateChanged(state: Int) {

            }

        })
    }

    override fun initListener() {
        binding!!.appTitle.ivTitleBack.setOnClickListener { finish() }
        binding!!.btnBatchManagement.setOnClickListener {
            // Position 0 goes to listeningHistoryFragment. Any other position, which with two
            // pages can only be 1, goes to the collection fragment.
            if (selectedPosition == 0){
                listeningHistoryFragment.setOnManagement()
            }else{
                listeningHistoryFragmentCollection.setOnManagement()
            }
        }
    }

    override fun setTitleView(): Int {
        return binding!!.appTitle.appTitle.id
    }

    override fun initPostApi() {

    }

    override fun observeViweModel() {

    }
}
