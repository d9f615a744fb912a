/*
 * Pins NumberHelp's exact text for counts and play times, with one input and its expected string
 * per assertion.
 */
package com.pribenix.yuntulibrary.utils

import org.junit.Assert.assertEquals
import org.junit.Test

class NumberHelpTest {

    private val help = NumberHelp()

    @Test
    fun countsAboveTenThousandAreShownInWanWithOneTruncatedDecimal() {
        assertEquals("10000", help.format(10000))
        assertEquals("12.3万", help.format(123456))
        // 10999 / 10000 is 1.0999, and rounding would give 1.1, so "1.0w" shows that the extra
        // digits are cut off.
        assertEquals("1.0w", help.formatW(10999))
        assertEquals("0", help.format(0))
    }

    @Test
    fun playTimeShowsHoursOnlyWhenThereAreAny() {
        // stringForTime reads milliseconds: 125000 ms is 2 min 5 s, while stringForSongTime below
        // takes plain seconds.
        assertEquals("02:05", help.stringForTime(125000))
        assertEquals("1:02:05", help.stringForTime(3725000))
        assertEquals("00:00", help.stringForTime(0))
        assertEquals("02:05", help.stringForSongTime(125))
    }
}
