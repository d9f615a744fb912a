/*
 * Hosts two note lists as swipeable tabs: "平台" holds NoteListFragment.newInstance(false) and "馆藏"
 * holds NoteListFragment.newInstance(true). initUI fills the title and fragment lists. It then
 * passes them, with the view pager and indicator view, to MagicIndicatorManager, which builds the
 * tabs and starts on the first one. The activity itself requests no data and observes nothing.
 */
package com.pribenix.yuntulibrary.ui.activity

import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.pribenix.yuntulibrary.R
import com.pribenix.yuntulibrary.base.BaseActivity
import com.pribenix.yuntulibrary.databinding.ActivityNotesListBinding
import com.pribenix.yuntulibrary.ui.fragment.NoteListFragment
import com.pribenix.yuntulibrary.ui.weight.MagicIndicatorManager
import com.pribenix.yuntulibrary.utils.RouteUtils

/**
 * 笔记列表
 */
class NotesListActivity : BaseActivity<ActivityNotesListBinding>() {

    private val fragmentList = ArrayList<Fragment>()
    private var titleList: ArrayList<String> = ArrayList()
    private var magicIndicatorManager = MagicIndicatorManager()

    override fun initUI() {
        binding!!.appTitle.tvTitle.text = getString(R.string.listening_history)
        // Titles and fragments are added in the same order, so each index pairs a title with its
        // fragment. Reordering one list without the other mismatches the tabs.
        titleList.add("平台")
        titleList.add("馆藏")
        fragmentList.add(NoteListFragment.newInstance(false))
        fragmentList.add(NoteListFragment.newInstance(true))

        setTitleName(binding!!.appTitle.tvTitle)
        magicIndicatorManager.setMagicIndicator(binding!!.magicChapter)
            .setViewPager(binding!!.vpChapter)
            .setTitleList(titleList)
            .setFragmentList(fragmentList)
            .setPosition(0)
            .setLineColor(resources.getColor(RouteUtils.getThemColor()))
            .initView(
                this,
                supportFragmentManager,
                4,
                18f,
                ContextCompat.getColor(this, R.color.black),
                ContextCompat.getColor(this, R.color.colorTxtNormal)
            )
    }

    override fun initListener() {
        binding!!.appTitle.ivTitleBack.setOnClickListener {
            finish()
        }
    }

    override fun setTitleView(): Int {
        return binding!!.appTitle.appTitle.id
    }

    /**
     * Left empty, so this activity sends no request of its own.
     */
    override fun initPostApi() {

    }

    override fun observeViweModel() {

    }
}
