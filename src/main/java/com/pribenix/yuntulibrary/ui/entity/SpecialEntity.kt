/*
 * Paging wrapper as a plain class, so it has no generated equals or toString.
 */
package com.pribenix.yuntulibrary.ui.entity

class SpecialEntity(
    val list: ArrayList<SpecialEntityItem>,
    val page: Int,
    val pages: Int,
    val size: Int,
    val total: Int
)
