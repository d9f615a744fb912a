/*
 * Shows the operation guide screen: it sets the title from a string resource, binds GuideAdapter
 * to the list and fills it with the static HomeEntity.guideList. The back icon closes the screen.
 */
package com.pribenix.yuntulibrary.ui.activity

import com.pribenix.yuntulibrary.R
import com.pribenix.yuntulibrary.base.BaseActivity
import com.pribenix.yuntulibrary.databinding.ActivityGuideBinding
import com.pribenix.yuntulibrary.ui.entity.HomeEntity
import unnamed.GuideAdapter

class GuideActivity : BaseActivity<ActivityGuideBinding>() {
    private val guideAdapter = GuideAdapter()
    override fun initUI() {
        binding!!.appTitle.tvTitle.text = getString(R.string.operation_guide)
        binding!!.rvGuide.adapter = guideAdapter
        guideAdapter.setNewData(HomeEntity.guideList)
    }

    override fun initListener() {
        binding!!.appTitle.ivTitleBack.setOnClickListener { finish() }
    }

    override fun setTitleView() = binding!!.appTitle.appTitle.id

}
