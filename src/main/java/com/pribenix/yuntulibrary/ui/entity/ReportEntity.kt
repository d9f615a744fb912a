/*
 * Holds the same three integer counts and date string as a bar-chart item, with the date declared
 * last.
 */
package com.pribenix.yuntulibrary.ui.entity

data class ReportEntity(
    val durations: Int,
    val resources: Int,
    val sequels: Int,
    val date: String
)
