/*
 * One page of collections with paging counts; fatherId and fatherName stay mutable, and the other
 * fields are fixed.
 */
package com.pribenix.yuntulibrary.ui.entity

import java.io.Serializable
import java.util.ArrayList

data class CollectionEntity(
    val list: ArrayList<CollectionDetailsEntity>,
    val page: Int,
    val pages: Int,
    var fatherId: Long,
    var fatherName: String,
    val size: Int,
    val total: Int
):Serializable
