/*
 * Holds one statistics event. The two-argument constructor copies classId and resourceId from
 * whatever Constance holds at the moment the object is built.
 */
package com.pribenix.yuntulibrary.event

import com.pribenix.yuntulibrary.utils.Constance

/**
 * 类型-type: 数字类型，默认为0
 * 参数-classId: 分类ID，空则为null
 * 参数-resourceId: 对应的资源ID，空则为null
 * 统计值-statisticsEnum：枚举类型
 */
data class StatisticsEntity(var type: Int =0, var classId :Long?,var resourceId:Long?,var statisticsEnum: StatisticsEnum) {
    constructor(type: Int,statisticsEnum: StatisticsEnum) : this(type, Constance.statisticsEventClassId, Constance.statisticsEventResourceId, statisticsEnum)
}
