/*
 * Describes one node of a category tree: nodes nest through their children list, and a node marked
 * childless keeps its books list instead.
 */
package com.pribenix.yuntulibrary.ui.entity

import java.util.ArrayList

/**
 * children, books, level, cavas and isSelected are reassignable, so callers can fill or change a
 * node after it is built.
 */
data class TreeViewEntityItem(
        var children: ArrayList<TreeViewEntityItem>,    //子集list
        val childless: Boolean,                         //是否当前title是否有子集title（无子集，该item就是书籍item）
        var books: ArrayList<BookDetailsEntity> = ArrayList(),//书籍集合
        val cover: String,              //分类图
        val icon: String,               //分类图标
        val id: Long,                   //分类id
        val name: String,               //分类名字
        var level: Int,                 //级数
        val parentId: Long,             //父分类id
        var cavas:Boolean,              //是否播放动画
        var isSelected:Boolean          //是否被选中
){
        /**
         * Builds a bare node with empty children and books, empty cover and icon, and both
         * childless and cavas set to false.
         */
        constructor(id: Long,name: String,level: Int,parentId: Long,isSelected: Boolean)
                :this(
                children = ArrayList(),
                childless = false,
                books = ArrayList(),
                cover = "",
                icon = "",
                id = id,
                name = name,
                level = level,
                parentId = parentId,
                cavas = false,
                isSelected = isSelected
        )
}
