/*
 * Wraps either a tree item or a special item, tagged with an integer class type.
 */
package com.pribenix.yuntulibrary.ui.entity

/**
 * 首页“更多”使用的实体
 */
class HomeClassSpecialListEntity (var tree: TreeViewEntityItem?, var specialEntityItem: SpecialEntityItem?, var classType: Int){
    /**
     * Each secondary constructor sets one item and leaves the other null.
     */
    constructor(tree: TreeViewEntityItem, classType: Int) : this(tree, null, classType)
    constructor(specialEntityItem: SpecialEntityItem, classType: Int) : this(null, specialEntityItem, classType)
}
