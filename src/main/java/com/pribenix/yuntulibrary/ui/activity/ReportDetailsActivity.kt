/*
 * Shows a listening report screen built from a serialized entity passed in the launching intent
 * plus four network results. initUI reads the entity, fills the chapter, book and avatar views,
 * sets up the bar chart and writes "0" placeholders. initPostApi then starts the requests on two
 * view models, and the observers registered in observeViweModel overwrite the placeholders and
 * load the chart as each LiveData emits. The entity field is shared by refreshUIView and
 * canvasTextView, and both expect it to be set first.
 */
package com.pribenix.yuntulibrary.ui.activity

import android.graphics.PorterDuff
import android.view.View
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.pribenix.yuntulibrary.R
import com.pribenix.yuntulibrary.base.BaseActivity
import com.pribenix.yuntulibrary.databinding.ActivityReportDetailsBinding
import com.pribenix.yuntulibrary.ui.entity.ReportBarChartEntity
import com.pribenix.yuntulibrary.ui.entity.ReportSerializableDetailsEntity
import com.pribenix.yuntulibrary.ui.weight.ViewUtils
import com.pribenix.yuntulibrary.utils.GlideUtil
import com.pribenix.yuntulibrary.utils.NumberHelp
import com.pribenix.yuntulibrary.utils.RouteUtils
import com.pribenix.yuntulibrary.viewmodel.SignInViewModel
import java.math.BigDecimal
import unnamed.TabHomeViewModel

class ReportDetailsActivity : BaseActivity<ActivityReportDetailsBinding>() {


    override fun isStatusBarDarkFont(): Boolean {
        return false
    }

    private var reportSerializableDetailsEntity: ReportSerializableDetailsEntity? = null
    private val viewModel: TabHomeViewModel = TabHomeViewModel()
    private val signInViewModel: SignInViewModel = SignInViewModel()

    override fun initUI() {
        // The title text is hidden and the bar is recoloured so the header blends with the report
        // background; the back arrow is tinted white below.
        binding!!.appTitle.tvTitle.visibility = View.INVISIBLE
        binding!!.appTitle.root.setBackgroundColor(resources.getColor(R.color.font_color))
        // mutate() gives this view its own drawable state, so the white filter does not leak to
        // other views that load the same resource.
        val mCheckDrawable = binding!!.appTitle.ivTitleBack.drawable.mutate()
        mCheckDrawable.setColorFilter(resources.getColor(R.color.white),PorterDuff.Mode.SRC_ATOP)
        binding!!.appTitle.ivTitleBack.setImageDrawable(mCheckDrawable)

        val bundle = intent.extras
        if (bundle != null) {
            // The cast allows null, so a missing key leaves the entity null; refreshUIView then
            // skips, but canvasTextView dereferences it with !!, so the extra must be present
            // whenever any extras exist.
            reportSerializableDetailsEntity = bundle.getSerializable("specialEntityItem") as ReportSerializableDetailsEntity?
            refreshUIView()
            setBarChart(binding!!.barChart)
            // Runs after refreshUIView, so the chapter and book labels end up with the raw counts
            // written here rather than the formatW output.
            canvasTextView("0")
        }

        // Without extras the if block is skipped entirely and the screen closes instead of showing
        // empty views.
        bundle ?: finish()

    }


    override fun initListener() {
        binding!!.appTitle.ivTitleBack.setOnClickListener {
            finish()
        }
    }

    /**
     * Does nothing until the entity has been read from the intent.
     */
    private fun refreshUIView() {
        if (reportSerializableDetailsEntity != null) {
            val strResources = NumberHelp().formatW(reportSerializableDetailsEntity!!.resources.toLong())
            strResources.toString()

            binding!!.tvCumulativeSection.text = (NumberHelp().formatW(reportSerializableDetailsEntity!!.sequels.toLong())).toString() + " 章"
            ViewUtils.setSpan(this,binding!!.tvCumulativeSection,R.color.white,2.toFloat())

            binding!!.reportMenu.tvNumberOfBooksListened.text =
                (NumberHelp().formatW(reportSerializableDetailsEntity!!.resources.toLong())).toString() + " 本"
            ViewUtils.setSpan(this,binding!!.reportMenu.tvNumberOfBooksListened,R.color.black,1.3.toFloat())

            GlideUtil.loadGlideCircleImage(this, reportSerializableDetailsEntity!!.avatar, binding!!.ivHead)
        }
    }

    /**
     * The four requests are independent; each result reaches the screen only through its observer
     * below, which writes to its own views.
     */
    override fun initPostApi() {
        viewModel.ytysReportWeekDuration()
        viewModel.ytysWeekStudy()
        signInViewModel.ytysSignedSigned()
        signInViewModel.ytysReportMaxDuration()

    }


    override fun observeViweModel() {
        viewModel.reportWeekDurationLiveData.observe(this) {
            if (it.isNotEmpty()) {
                loadBarChartData(binding!!.barChart, it)
                // Cumulative listening is taken from the last element of the weekly list, not
                // summed; a last entry with durations 600 shows 10 minutes.
                val count = it[it.size - 1].durations / 60
                binding!!.tvCumulativeListening.text = NumberHelp().formatW(count.toBigDecimal().toLong()).toString() + " 分钟"
                ViewUtils.setSpan(this,binding!!.tvCumulativeListening,2.toFloat(),R.color.white)

            }
        }

        viewModel.reportWeekLiveData.observe(this) {
            // Same divide-by-60 minute conversion as the chart bars, shown without a unit suffix.
            binding!!.tvTime.text = NumberHelp().formatW((it.durations / 60).toBigDecimal().toLong()).toString()
        }

        //签到
        signInViewModel.signedSignedLiveData.observe(this) {
            // days feeds the total check-in count, while day below feeds the consecutive-days
            // label in the menu.
            binding!!.tvCumulativeClocking.text = "${it.days} 天"
            ViewUtils.setSpan(this,binding!!.tvCumulativeClocking,R.color.white,2.toFloat())
            binding!!.reportMenu.tvContinuousPunchDays.text = it.day.toString() + " 天"
            ViewUtils.setSpan(this,binding!!.reportMenu.tvContinuousPunchDays,R.color.black,1.3.toFloat())
        }
        //单天最大时长
        signInViewModel.reportMaxDurationLiveData.observe(this) {
            // These observers replace the "0" placeholders written by canvasTextView, whichever
            // order the responses arrive in.
            binding!!.reportMenu.tvMaximumListeningTimeSingleDay.text =
                NumberHelp().formatW((it.durations / 60).toBigDecimal().toLong()).toString() + " 分钟"
            ViewUtils.setSpan(this,binding!!.reportMenu.tvMaximumListeningTimeSingleDay,1.3.toFloat(),R.color.black)
        }

    }

    override fun setTitleView(): Int {
        return binding!!.appTitle.appTitle.id
    }


    /**
     * 初始化柱状图
     */
    private fun setBarChart(chart: BarChart) {
        // An empty description string keeps the chart's default description text from being drawn.
        chart.setDescription("")// 描述文字
        chart.setDrawGridBackground(true) // grid background
        chart.setDrawBarShadow(false) // No shadows!
        chart.setGridBackgroundColor(resources.getColor(R.color.bar_chart))

        chart.setScaleEnabled(true)// 表示onTouch可以进行缩放和拖动，并非理解上的x轴y轴缩放，而且缩放和拖动是两个操作。默认true
        chart.setDoubleTapToZoomEnabled(false) // Zooming In/Out on double tap


        val xAxis: XAxis = chart.xAxis
        xAxis.position = XAxis.XAxisPosition.BOTTOM
        xAxis.setDrawGridLines(false)
        xAxis.setDrawAxisLine(true)

        // Five labels are requested for the left axis; the right axis keeps its grid scale but
        // shows neither line nor text.
        chart.getAxisLeft().setLabelCount(5) //设置左边y轴5条线条值


        val rightAxis: YAxis = chart.axisRight
        rightAxis.setDrawAxisLine(false) //右侧y轴不显示线
        rightAxis.setDrawLabels(false) //右侧y轴不显示文字

    }

    //填充数据到chart
    private fun loadBarChartData(chart: BarChart, weekList: ReportBarChartEntity) {
        // Builds one bar per list element, in list order, at x index i.
        val xVals: MutableList<BarEntry> = mutableListOf()
        for (i in 0 until weekList.size) {
            // A weekly entry with durations 300 at index 2 becomes BarEntry(5f, 2).
            val value = BigDecimal(weekList[i].durations / 60).toFloat()
            val barEntry = BarEntry(value, i)
            xVals.add(barEntry)
        }

        val barDataSet = BarDataSet(xVals, "")
        barDataSet.setBarSpacePercent(20f) // x轴间距设置百分比
        // All bars share the single theme colour returned by RouteUtils.
        barDataSet.setColors(intArrayOf(resources.getColor(RouteUtils.getThemColor())))

        // The highlight uses the same theme colour at full alpha, so a tapped bar looks like the
        // others.
        barDataSet.highLightAlpha = 255 // set the highlight alpha value
        barDataSet.highLightColor = resources.getColor(RouteUtils.getThemColor()) // set the highlight color


        // Labels come from getXAxisShowLable, which can return fewer labels than bars when a date
        // code is unrecognised.
        val barData = BarData(getXAxisShowLable(weekList), barDataSet)
        chart.setData(barData)
        // Bars grow upward over 1500 ms each time new data arrives.
        chart.animateY(1500); //设置y轴动画时间
    }

    /**
     * Maps each entry's date code to a weekday label, "0" to Monday through "6" to Sunday, in list
     * order.
     */
    private fun getXAxisShowLable(weekList: ReportBarChartEntity): ArrayList<String> {
        var xAxis = ArrayList<String>()
        for (item in weekList) {
            // Codes outside "0" to "6" fall through the when and add no label.
            when (item.date) {
                "0" -> {
                    xAxis.add("周一")
                }
                "1" -> {
                    xAxis.add("周二")
                }
                "2" -> {
                    xAxis.add("周三")
                }
                "3" -> {
                    xAxis.add("周四")
                }
                "4" -> {
                    xAxis.add("周五")
                }
                "5" -> {
                    xAxis.add("周六")
                }
                "6" -> {
                    xAxis.add("周日")
                }
            }
        }

        return xAxis
    }


    /**
     * 绘制文字
     */
    private fun canvasTextView(cumulativeSection: String) {
        // Writes the given value into the check-in, listening, consecutive-days and max-duration
        // views, and the entity's chapter and book counts into their views.
        binding!!.tvCumulativeClocking.text = "$cumulativeSection" + " 天"
        ViewUtils.setSpan(this,binding!!.tvCumulativeClocking,R.color.white,2.toFloat())

        binding!!.tvCumulativeListening.text = "$cumulativeSection" + " 分钟"
        ViewUtils.setSpan(this,binding!!.tvCumulativeListening,2.toFloat(),R.color.white)

        binding!!.tvCumulativeSection.text = "${reportSerializableDetailsEntity!!.sequels} 章"
        ViewUtils.setSpan(this,binding!!.tvCumulativeSection,R.color.white,2.toFloat())

        binding!!.reportMenu.tvNumberOfBooksListened.text = "${reportSerializableDetailsEntity!!.resources} 本"
        ViewUtils.setSpan(this,binding!!.reportMenu.tvNumberOfBooksListened,R.color.black,1.3.toFloat())

        binding!!.reportMenu.tvContinuousPunchDays.text = "$cumulativeSection" + " 天"
        ViewUtils.setSpan(this,binding!!.reportMenu.tvContinuousPunchDays,R.color.black,1.3.toFloat())

        binding!!.reportMenu.tvMaximumListeningTimeSingleDay.text = "$cumulativeSection" + " 分钟"
        ViewUtils.setSpan(this,binding!!.reportMenu.tvMaximumListeningTimeSingleDay,1.3.toFloat(),R.color.black)
    }
}
