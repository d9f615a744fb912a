/*
 * Shows one book as a card with its cover, badge, name, authors, play count and today's date.
 * onBaseInit creates the binding that every other method reads with !!, so it must run before
 * onListener or setUIData. setUIData keeps the entity so that a later tap on the card can open
 * that book's details after recording a click statistic. The change button spins the loading icon
 * and then posts Constance.changeTodayEvent through UiMessageUtils.
 */
package com.pribenix.yuntulibrary.ui.weight

import android.content.Context
import android.view.LayoutInflater
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation

import com.blankj.utilcode.util.UiMessageUtils
import com.pribenix.yuntulibrary.base.BaseLayoutView
import com.pribenix.yuntulibrary.databinding.CardTodayListenerViewBinding
import com.pribenix.yuntulibrary.event.StatisticsEntity
import com.pribenix.yuntulibrary.event.StatisticsEnum
import com.pribenix.yuntulibrary.event.StatisticsEventHelper
import com.pribenix.yuntulibrary.ui.activity.BookDetailsActivity
import com.pribenix.yuntulibrary.ui.entity.BookDetailsEntity
import com.pribenix.yuntulibrary.utils.Constance
import com.pribenix.yuntulibrary.utils.GlideUtil
import com.pribenix.yuntulibrary.utils.NumberHelp

class TodayListenerView(context: Context) : BaseLayoutView(context) {
    private var inflate: CardTodayListenerViewBinding? = null
    /**
     * Stays null until setUIData runs, so a tap before then records the statistic but opens
     * nothing.
     */
    private var bookDetailsEntity: BookDetailsEntity? = null

    override fun onBaseInit() {
        inflate = CardTodayListenerViewBinding.inflate(LayoutInflater.from(context))
        setContentView(inflate!!.root)
    }

    override fun onListener() {
        inflate!!.root.setOnClickListener {
            StatisticsEventHelper.pushEvent(StatisticsEntity(1, StatisticsEnum.CLICK))
            bookDetailsEntity?.let {
                BookDetailsActivity().getInstance(context, it.id)
            }

        }
        inflate!!.linChange.setOnClickListener {
            loadingView()
        }
    }

    /**加载View*/
    private fun loadingView() {
        val rotateAnimation = RotateAnimation(
            0f, 360f,
            Animation.RELATIVE_TO_SELF, 0.5f,
            Animation.RELATIVE_TO_SELF, 0.5f
        )
        rotateAnimation.interpolator = LinearInterpolator()
        rotateAnimation.duration = 1000
        // A repeat count of 0 gives exactly one 0 to 360 degree turn, and fillAfter holds the icon
        // at its final angle.
        rotateAnimation.repeatCount = 0
        rotateAnimation.fillAfter = true

        inflate!!.ivLoading.startAnimation(rotateAnimation)
        // The event goes out 1500 ms after the spin starts, which is 500 ms after the 1000 ms turn
        // ends.
        inflate!!.ivLoading.postDelayed({
            UiMessageUtils.getInstance().send(Constance.changeTodayEvent)
        }, 1500)
    }

    fun setUIData(bookDetailsEntity: BookDetailsEntity) {
        this.bookDetailsEntity = bookDetailsEntity
        GlideUtil.loadRoundImage(context, bookDetailsEntity.cover, inflate!!.ivImage)
        ViewUtils.addResourceCoverTypeIcon(bookDetailsEntity.badge, inflate?.ivResourceTypeIcon)


        inflate!!.tvBookName.text = bookDetailsEntity.name
        inflate!!.tvSpeaker.text = ViewUtils.formatAuthor(run {
            // Each author name gets a trailing space, so authors A and B give "A B ", and null
            // authors give an empty string.
            val stringBuffer = StringBuffer()
            bookDetailsEntity.authors?.forEach {
                stringBuffer.append(it.name + " ")
            }
            stringBuffer.toString()
        })

        inflate!!.ivAudioPause.text = NumberHelp().format(bookDetailsEntity.statistics.plays)

        var time: List<String>? =
            NumberHelp().getYYYYMMDDTime(System.currentTimeMillis())?.split("-")

        // The first two dash-separated parts of the date are joined with a dot here, and the third
        // part goes to tvDay.
        inflate!!.tvTime.text = "${time?.get(0)}.${time?.get(1)}"
        inflate!!.tvDay.text = time?.get(2)
    }
}
