/*
 * Lists the badge kinds, NULL included, and each one carries its own name as its type string.
 */
package com.pribenix.yuntulibrary.event

enum class BadgeEnum(val type:String) {
    RECOMMEND("RECOMMEND"),
    EXQUISITE("EXQUISITE"),
    BETTER("BETTER"),
    NEWEST("NEWEST"),
    GOLDEN("GOLDEN"),
    GRAND("GRAND"),
    NULL("NULL");
}
