/*
 * Groups a date string with three integer counts: durations, resources and sequels.
 */
package com.pribenix.yuntulibrary.ui.entity

data class MaxDurationEntity(
    val date: String,
    val durations: Int,
    val resources: Int,
    val sequels: Int
)
