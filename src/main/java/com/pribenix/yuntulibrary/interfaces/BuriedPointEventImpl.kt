/*
 * Reports a PLAY statistic each time the player starts a URL. It sends type 2 when
 * Constance.isCollection() is true and 1 otherwise, and StatisticsEventHelper routes the two types
 * to different endpoints. Destroying the player reports nothing.
 */
package com.pribenix.yuntulibrary.interfaces

import com.pribenix.yuntulibrary.event.StatisticsEntity
import com.pribenix.yuntulibrary.event.StatisticsEnum
import com.pribenix.yuntulibrary.event.StatisticsEventHelper
import com.pribenix.yuntulibrary.utils.Constance
import com.yc.video.config.BuriedPointEvent

/**
 * 视频播放埋点：开始播放时上报播放统计
 */
class BuriedPointEventImpl : BuriedPointEvent {
    override fun playerIn(url: String?) {
        StatisticsEventHelper.pushEvent(StatisticsEntity(if (Constance.isCollection()) 2 else 1, StatisticsEnum.PLAY))
    }

    override fun playerDestroy(url: String?) {
    }
}
