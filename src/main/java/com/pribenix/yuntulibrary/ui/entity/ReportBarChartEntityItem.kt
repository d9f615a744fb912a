/*
 * Holds one bar-chart entry: a date string with three integer counts for durations, resources and
 * sequels.
 */
package com.pribenix.yuntulibrary.ui.entity

data class ReportBarChartEntityItem(
    val date: String,
    val durations: Int,
    val resources: Int,
    val sequels: Int
)
