/*
 * Pairs a list of SpecialEntityItem values with one optional, nullable item.
 */
package com.pribenix.yuntulibrary.ui.entity

import java.util.ArrayList

data class SpecialItem(
        var list: ArrayList<SpecialEntityItem>,
        var specialListEntity: SpecialEntityItem?
)
