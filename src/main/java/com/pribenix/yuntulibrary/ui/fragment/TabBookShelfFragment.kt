/*
 * Hosts the two collection shelves as swipeable tabs. Index 0, titled 平台, holds the shelf built
 * with type 1, and index 1, titled 馆藏, holds the one built with type 2. MagicIndicatorManager ties
 * the indicator, view pager, titles and fragments together, so titleList and fragmentList must
 * stay paired by position.
 */
package com.pribenix.yuntulibrary.ui.fragment

import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.pribenix.yuntulibrary.R
import com.pribenix.yuntulibrary.base.BaseFragment
import com.pribenix.yuntulibrary.databinding.FragmentTabBookShelfBinding
import com.pribenix.yuntulibrary.ui.weight.MagicIndicatorManager
import com.pribenix.yuntulibrary.utils.RouteUtils
import java.util.ArrayList

class TabBookShelfFragment : BaseFragment<FragmentTabBookShelfBinding>() {

    private val fragmentList = ArrayList<Fragment>()
    private var titleList = ArrayList<String>()
    private var magicIndicatorManager = MagicIndicatorManager()

    companion object {
        @JvmStatic
        fun newInstance() = TabBookShelfFragment()
    }

    override fun initUI() {
        binding!!.appTitle.ivTitleBack.visibility = View.GONE
        titleList.add("平台")
        titleList.add("馆藏")
        fragmentList.add(TabBookCollectionShelfFragment.newInstance(1))
        fragmentList.add(TabBookCollectionShelfFragment.newInstance(2))
        setTitleName(binding!!.appTitle.tvTitle)

        // Configured through chained setters before initView; setPosition(0) opens on the platform
        // tab. The activity!! calls throw if the fragment is not attached to an activity.
        magicIndicatorManager.setMagicIndicator(binding!!.magicChapter)
            .setViewPager(binding!!.vpChapter)
            .setTitleList(titleList)
            .setFragmentList(fragmentList)
            .setPosition(0)
            .setLineColor(resources.getColor(RouteUtils.getThemColor()))
            .initView(activity, activity?.supportFragmentManager, 4, 18F, ContextCompat.getColor(
                activity!!,
                R.color.black
            ), ContextCompat.getColor(activity!!, R.color.colorTxtNormal))
    }

    /**
     * Gives the base class the id of the title bar view.
     */
    override fun setTitleView() = binding!!.appTitle.appTitle.id

    override fun initListener() {

    }

    override fun observeViewModel() {

    }

    /**
     * Sends no requests of its own; each child shelf loads its own data.
     */
    override fun postApi() {

    }
}
