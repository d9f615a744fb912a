/*
 * Tree list click callback receiving the nullable item list, the clicked item and its position.
 */
package com.pribenix.yuntulibrary.interfaces

import com.pribenix.yuntulibrary.ui.entity.TreeViewEntityItem

import java.util.ArrayList

interface OnItemClick {
    fun onItemClickView(treeListBeans: ArrayList<TreeViewEntityItem>?,treeListBean: TreeViewEntityItem?,position: Int)
}
