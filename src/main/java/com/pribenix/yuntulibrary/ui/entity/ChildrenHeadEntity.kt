/*
 * Defines a serializable heading entry (a title, two mipmap resource ids, colour strings, an id
 * and a description) and a hard-coded list of five such entries built from app resources.
 */
package com.pribenix.yuntulibrary.ui.entity

import com.pribenix.yuntulibrary.R

import java.io.Serializable
import java.util.ArrayList

/**
 * textColor and textCoverColor hold "#RRGGBB" strings, or an empty string where unused.
 */
data class ChildrenHeadEntity(
    val title: String,
    val image: Int,
    val imageTop: Int,
    val textColor: String,
    val textCoverColor: String,
    val id: Long,
    val des: String
): Serializable {
    object data {
        /**
         * Builds a new list on every call, so a caller may change it without affecting later
         * calls.
         */
        fun dataList(): ArrayList<ChildrenHeadEntity> {
            // The entry order is fixed; only the fifth entry sets textCoverColor and des, and the
            // others pass empty strings.
            return arrayListOf<ChildrenHeadEntity>(
                ChildrenHeadEntity(
                    "新课标必读", R.mipmap.ic_children_head_1,
                    R.mipmap.ic_children_head_top_1, "#FFFFFF", "",
                    67, ""
                ),
                ChildrenHeadEntity(
                    "爱国主义教育", R.mipmap.ic_children_head_2,
                    R.mipmap.ic_children_head_top_2, "#FFFFFF", "",
                    68, ""
                ),
                ChildrenHeadEntity(
                    "童蒙养正", R.mipmap.ic_children_head_3,
                    R.mipmap.ic_children_head_top_3, "#914F40", "",
                    69, ""
                ),
                ChildrenHeadEntity(
                    "典藏绘本故事", R.mipmap.ic_children_head_4,
                    R.mipmap.ic_children_head_top_4, "#54A7A3", "",
                    70, ""
                ),
                ChildrenHeadEntity(
                    "精品少儿听单", R.mipmap.ic_children_head_4,
                    R.mipmap.ic_children_head_top_5, "#FC551B", "#ED6A32",
                    80, "“童趣声动，岁月奇遇”——以声绘梦，共赴 每个重要时刻的奇妙之旅。"
                )
            )
        }
    }
}
