package com.pribenix.yuntulibrary.ui.entity

import java.util.ArrayList

/**
 * 首页各栏目的临时实体
 * @param allList 全部栏目列表
 * @param homeClassSpecialListEntity 分别指 该栏目从后台查询的类型内容 和 统一栏目的标识
 * @param list 该栏目的查询内容得到的列表内容
 */
data class HomeClassCopy(var allList: ArrayList<HomeClassSpecialListEntity>,
                         var homeClassSpecialListEntity: HomeClassSpecialListEntity,
                         var list: ArrayList<BookDetailsEntity>)
