/*
 * Shows the sign-in screen: today's sign state and the sign-day count, a button to sign in today,
 * and a paged calendar marking the days signed over the last two years. initPostApi stores the
 * start of that range in the shared Constance.begin and asks SignInViewModel for today's state and
 * the sign list. Three LiveData observers then update the views. Each list result builds a new
 * CalendarViewPagerFragment and passes it the parsed dates. The activity also receives the
 * calendar's page-change, date-click and date-cancel callbacks, which drive the tvDate text.
 */
package com.pribenix.yuntulibrary.ui.activity

import android.view.View
import com.blankj.utilcode.util.StringUtils
import com.talrovel.librarycalendar.data.CalendarDate
import com.talrovel.librarycalendar.data.SignDateEntity
import com.talrovel.librarycalendar.fragment.CalendarViewFragment.OnDateCancelListener
import com.talrovel.librarycalendar.fragment.CalendarViewFragment.OnDateClickListener
import com.talrovel.librarycalendar.fragment.CalendarViewPagerFragment
import com.talrovel.librarycalendar.fragment.CalendarViewPagerFragment.OnPageChangeListener
import com.pribenix.yuntulibrary.R
import com.pribenix.yuntulibrary.base.BaseActivity
import com.pribenix.yuntulibrary.databinding.ActivitySigninBinding
import com.pribenix.yuntulibrary.ui.entity.SignList
import com.pribenix.yuntulibrary.ui.entity.SignStateEntity
import com.pribenix.yuntulibrary.utils.Constance
import com.pribenix.yuntulibrary.utils.NumberHelp
import com.pribenix.yuntulibrary.utils.RouteUtils
import com.pribenix.yuntulibrary.utils.ToastKit
import com.pribenix.yuntulibrary.viewmodel.SignInViewModel
import java.text.SimpleDateFormat
import java.util.Calendar

class SignInActivity : BaseActivity<ActivitySigninBinding>(), OnPageChangeListener,
    OnDateCancelListener, OnDateClickListener {
    private val viewModel: SignInViewModel = SignInViewModel()
    var fragment: CalendarViewPagerFragment? = null
    /**
     * Sign-day count from the last signedSigned result. A successful sign-in shows day + 1 but
     * does not store it here.
     */
    private var day = 0
    /**
     * Dates whose removal onDateCancel handles. It is cleared on every page change.
     */
    private val mListDate = ArrayList<CalendarDate>()

    override fun initUI() {
        binding!!.appTitle.tvTitle.text = getString(R.string.tab_me_sign)
        binding!!.rootView.background =
            resources.getDrawable(RouteUtils.getThemSelectedImage(R.drawable.shape_sing_bg))
        binding!!.frameLayout.background =
            resources.getDrawable(RouteUtils.getThemSelectedImage(R.drawable.shape_sing_title))
        binding!!.tvState.background = RouteUtils.getThemShapeColor(R.drawable.shape_login_btn_bg,R.color.sign_children_color)
        binding!!.ivSingIcon.setImageDrawable(RouteUtils.getThemShapeColor(R.mipmap.ic_sing_view))
    }

    override fun initListener() {
        binding!!.appTitle.ivTitleBack.setOnClickListener {
            finish()
        }
        binding!!.ivLast.setOnClickListener {
            fragment?.setLastEvent()
        }
        binding!!.ivNext.setOnClickListener {
            fragment?.setNextEvent()
        }
        binding!!.tvState.setOnClickListener {
            // Only a label equal to the not_clocked_in text sends the insert request, so once the
            // label reads clocked_in, further taps do nothing.
            if (StringUtils.equals(binding!!.tvState.text, getString(R.string.not_clocked_in))) {
                viewModel.ytysSignedInsert()
            }
        }
    }

    override fun initPostApi() {
        //获取当前时间
        val date = System.currentTimeMillis()
        val calendar = Calendar.getInstance()
        // Moves the calendar back two years from now, so the list covers two years up to today.
        calendar.add(Calendar.YEAR, -2) //得到两年前的日期
        val time = calendar.time
        val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd")
        // Stored in the shared Constance object as yyyy-MM-dd, so other code reading
        // Constance.begin sees this range start.
        Constance.begin=simpleDateFormat.format(time)
        viewModel.ytysSignedSigned()
        // Today's date from the same helper used to parse list entries. It is the end of the
        // range, and a null result skips the list request.
        val currentTime = NumberHelp().getYYYYMMDDTime(date)
        if (currentTime != null) {
            val replace = currentTime.replace("-", "-")
            viewModel.ytysSignedList(Constance.begin, replace)
        }
    }

    override fun setTitleView(): Int {
        return binding!!.appTitle.appTitle.id
    }

    private fun initFragment() {
        // Hides the view that sits where the calendar goes, and puts a fresh calendar fragment
        // into fl_content in place of any earlier one.
        binding!!.view.visibility=View.GONE
        val ft = supportFragmentManager.beginTransaction()
        fragment = CalendarViewPagerFragment.newInstance(true)
        ft.replace(R.id.fl_content, fragment!!)
        ft.commit()
    }

    override fun observeViweModel() {
        viewModel.signedSignedLiveData.observe(this) {
            binding!!.tvState.text =
                if (it.signed) getString(R.string.clocked_in) else getString(R.string.not_clocked_in)
            day = it.days
            // Shown with the 天 (day) suffix, for example 12 becomes "12天".
            binding!!.tvDay.text = "${day}天"
        }
        viewModel.mutableLiveData.observe(this, androidx.lifecycle.Observer {
            val list = ArrayList<SignDateEntity>()
            // Each entry's date goes through getYYYYMMDDTime and is split on "-" into year, month
            // and day. Leading zeros drop in toInt, so "03" becomes 3. A null date throws at the
            // `!!`.
            for (data in it) {
                val date = NumberHelp().getYYYYMMDDTime(data.date)
                val s = date!!.split("-")
                list.add(SignDateEntity(s[0].toInt(), s[1].toInt(), s[2].toInt(), data.signed))
            }
            // Runs on every list emission, so fragment always points to the newest calendar before
            // the sign data is handed to it.
            initFragment()
            fragment?.setSignDataList(list)
        })
        viewModel.signedInsertLiveData.observe(this) {
            ToastKit.showLong(R.string.sign_success)
            binding!!.tvState.text = getString(R.string.clocked_in)
            // Marks today on the current calendar if it exists, and shows the count one higher
            // than the last value received.
            fragment?.setSignSuccess()
            binding!!.tvDay.text = "${day + 1}天"
        }
    }


    override fun onDateClick(calendarDate: CalendarDate) {
        val year = calendarDate.solar.solarYear
        val month = calendarDate.solar.solarMonth
        // This local day hides the sign-count field of the same name inside this method.
        val day = calendarDate.solar.solarDay
        val str = binding!!.tvDate.text
        // The clicked date is written only while tvDate is empty. After onPageChange fills it with
        // year-month, clicks leave it unchanged.
        if (str.isEmpty()) {
            binding!!.tvDate.text = "$year-$month-$day"
        }

    }


    override fun onDateCancel(calendarDate: CalendarDate) {
        val size = mListDate.size
        if (size > 0) {
            var i = 0
            // Removes at most the first entry whose day of month matches; year and month are not
            // compared. i is advanced before the check, so i - 1 is the index of the match.
            do {
                val next = mListDate[i++]

                if (next.solar.solarDay == calendarDate.solar.solarDay) {
                    mListDate.removeAt(i - 1) //移除当期选中的
                    break
                }
            } while (i < size)
        }
        // Shows the remaining dates, or an empty string when the list is empty.
        binding!!.tvDate.text = listToString(mListDate)
    }

    override fun onPageChange(year: Int, month: Int) {
        binding!!.tvDate.text = "$year-$month"
        mListDate.clear()
    }


    /**
     * Joins dates as year-month-day with a space after each one, trailing space included. For
     * example, two dates give "2024-3-5 2024-3-6 ".
     */
    private fun listToString(list: List<CalendarDate>): String {
        val builder = StringBuffer()
        for (calendarDate in list) {
            builder.append("${calendarDate.solar.solarYear}-${calendarDate.solar.solarMonth}-${calendarDate.solar.solarDay}")
            builder.append(" ")
        }
        return builder.toString()
    }

    override fun isEnableGesture(): Boolean {
        return false
    }


}
