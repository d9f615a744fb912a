/*
 * One page of TweetsItem results, together with its page, pages, size and total numbers.
 */
package com.pribenix.yuntulibrary.ui.entity

import java.util.ArrayList

data class TweetsEntity(
        val list: ArrayList<TweetsItem>,
        val page: Int,
        val pages: Int,
        val size: Int,
        val total: Int
)
