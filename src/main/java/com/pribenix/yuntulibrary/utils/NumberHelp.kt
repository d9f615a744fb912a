/*
 * Formats counts, durations and timestamps as display strings, each method working only on its
 * arguments. Counts above 10,000 are shortened to ten-thousands with one truncated decimal.
 * Durations become mm:ss or h:mm:ss text, and timestamps are rendered with SimpleDateFormat in the
 * device's default locale and time zone.
 */
package com.pribenix.yuntulibrary.utils

import com.blankj.utilcode.util.ObjectUtils
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Formatter
import java.util.Locale
import java.util.TimeZone

class NumberHelp {

    fun format(num: Long): String? {
        try {
            // Values from 1 to 10,000 are returned as is. For 123456, the quotient is 12 and the
            // remainder 3456, whose thousands digit 3 gives "12.3万". The digit is truncated, not
            // rounded, so 19999 gives "1.9万". Zero and negatives fall to the else branch
            // unchanged.
            if (num in 1..10000) {
                return num.toString()

            } else if (num > 10000) {

                val d: Long = 10000
                val temp = num / d
                val temp2 = (num - temp * d) / 1000
                return "$temp.${temp2}万"

            } else {
                return num.toString()
            }
        } catch (e: Exception) {
            return "0"
        }

    }

    /**
     * Same arithmetic as format, ending in "w" instead, so 123456 gives "12.3w".
     */
    fun formatW(num: Long): String? {
        try {
            if (num in 1..10000) {
                return num.toString()

            } else if (num > 10000) {

                val d: Long = 10000
                val temp = num / d
                val temp2 = (num - temp * d) / 1000
                return "$temp.${temp2}w"

            } else {
                return num.toString()
            }
        } catch (e: Exception) {
            return "0"
        }

    }

    fun isSameDay(millis1: Long, millis2: Long): Boolean {
        if (ObjectUtils.isEmpty(millis1)) return false
        // Times more than a day apart can never share a day, so they fail at once; otherwise both
        // are turned into local day numbers and compared.
        val interval: Long = millis1 - millis2
        return interval < 86400000L && interval > -86400000L && millis2Days(
                millis1,
                TimeZone.getDefault()
        ) ==
                millis2Days(millis2, TimeZone.getDefault())
    }

    private fun millis2Days(millis: Long, timeZone: TimeZone): Long {
        // Adds the zone offset at that instant, including daylight saving, before dividing by one
        // day, so the result counts local calendar days since the epoch.
        return (millis + timeZone.getOffset(millis)) / 86400000L
    }

    /**
     * 将毫秒格式化为播放时间文本
     */
    fun stringForTime(timeMs: Int): String {
        // Zero, negatives and values of a day or more all give "00:00". 3,725,000 ms is 3725 s,
        // shown as 1:02:05; 65,000 ms gives 01:05.
        if (timeMs > 0 && timeMs < 86400000) {
            val totalSeconds = timeMs / 1000
            val seconds = totalSeconds % 60
            val minutes = totalSeconds / 60 % 60
            val hours = totalSeconds / 3600
            val mFormatBuilder = StringBuilder()
            val mFormatter = Formatter(mFormatBuilder, Locale.getDefault())
            return if (hours > 0) mFormatter.format("%d:%02d:%02d", hours, minutes, seconds)
                .toString() else mFormatter.format("%02d:%02d", minutes, seconds).toString()
        } else {
            return "00:00"
        }
    }

    fun stringForSongTime(timeMs: Int): String {

        // Takes seconds, not milliseconds: 65 becomes 65,000 ms and then "01:05".
        return stringForTime(timeMs*1000)
    }

    /**
     * 获取年月日格式的时间
     */
    fun getYYYYMMDDTime(in_time: Long): String {

        // A new SimpleDateFormat is built on each call, using the default time zone; the other
        // date methods below do the same with their own patterns.
        val mFormat = SimpleDateFormat("yyyy-MM-dd")
        return mFormat.format(Date(in_time))
    }

    fun getHHMMTime(in_time: Long): String {

        val mFormat = SimpleDateFormat("yyyy-MM-dd HH:mm")
        return mFormat.format(Date(in_time))
    }

    fun getYYYYMMDDTimes(in_time: Long): String {

        val mFormat = SimpleDateFormat("dd/MM/yyyy")
        return mFormat.format(Date(in_time))
    }

    fun getTestTime(in_time: Long): String {

        val mFormat = SimpleDateFormat("MM月dd日")
        return mFormat.format(Date(in_time))
    }

    fun getTime(in_time: Long): String {

        val mFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        return mFormat.format(Date(in_time))
    }

    fun getTestTime_(in_time: Long): String {

        val mFormat = SimpleDateFormat("MM-dd")
        return mFormat.format(Date(in_time))
    }

    fun getYYYYTime(): String {

        val mFormat = SimpleDateFormat("yyyy")
        return mFormat.format(Date(System.currentTimeMillis()))
    }
}
