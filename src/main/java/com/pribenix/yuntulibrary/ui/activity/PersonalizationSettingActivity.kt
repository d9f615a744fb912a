/*
 * Shows a switch for personalization consent, initialised from AppManger's stored flag. Every
 * toggle stores the new value through AppManger and then sends Constance.personalizationEvent
 * through UiMessageUtils, so listeners learn of the change.
 */
package com.pribenix.yuntulibrary.ui.activity

import com.blankj.utilcode.util.UiMessageUtils
import com.pribenix.yuntulibrary.R
import com.pribenix.yuntulibrary.base.BaseActivity
import com.pribenix.yuntulibrary.databinding.ActivityPersonalizationBinding
import com.pribenix.yuntulibrary.utils.AppManger
import com.pribenix.yuntulibrary.utils.Constance

class PersonalizationSettingActivity : BaseActivity<ActivityPersonalizationBinding>() {

    override fun initUI() {
        binding!!.appTitle.tvTitle.text = getString(R.string.personalization)
        binding!!.swSwitch.isChecked = AppManger().agreePersonalization
    }

    override fun initListener() {
        binding!!.appTitle.ivTitleBack.setOnClickListener {
            finish()
        }
        binding!!.swSwitch.setOnCheckedChangeListener { buttonView, isChecked ->
            AppManger().isAgreePersonalization(isChecked)
            // Sent on every change, including switching back, after the value has been stored.
            UiMessageUtils.getInstance().send(Constance.personalizationEvent)
        }
    }

    override fun setTitleView(): Int = binding!!.appTitle.appTitle.id
}
