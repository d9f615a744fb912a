/*
 * Maps the integer appVersion read from AppManger to version-specific fragments, tab-button array
 * resources, theme colors, drawables and home-grid settings, so screens can ask for a resource
 * without branching on the version themselves. setSelectedItem is the only writer, storing 1, 2, 3
 * or 0 based on a version item's name. Every method except the two-argument getThemShapeColor
 * builds a new AppManger on each call and reads appVersion from it. Versions 1, 2 and 3 get their
 * own variants, while 0 or any unrecognised value falls to a default branch; getHomeRsId and
 * getThemSelectedImage treat 0 differently from that pattern.
 */
package com.pribenix.yuntulibrary.utils

import android.content.Context
import android.graphics.drawable.Drawable

import androidx.core.graphics.drawable.DrawableCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.Utils
import com.pribenix.yuntulibrary.R
import com.pribenix.yuntulibrary.ui.entity.VersionListItemEntity
import com.pribenix.yuntulibrary.ui.fragment.TabBookStoreChildrenFragment
import com.pribenix.yuntulibrary.ui.fragment.TabBookStorePartyBuildingFragment
import com.pribenix.yuntulibrary.ui.fragment.TabBookStorePublicFragment
import com.pribenix.yuntulibrary.ui.fragment.TabBookStoreTeachingFragment
import com.pribenix.yuntulibrary.ui.fragment.TabMeChildrenFragment
import com.pribenix.yuntulibrary.ui.fragment.TabMeFragment
import com.pribenix.yuntulibrary.ui.fragment.TabMePartyBuildingFragment
import com.pribenix.yuntulibrary.ui.fragment.TabMeTeachingFragment

object RouteUtils {

    /**
     * 跳转引入的模块
     */
    fun jumpTabFilter(type: Int): Fragment = when (AppManger().appVersion) {
        // type 1 picks the book-store fragment and any other type picks the me fragment; for
        // example, appVersion 2 with type 1 gives TabBookStoreChildrenFragment, and with type 0
        // gives TabMeChildrenFragment. A new fragment instance is created on every call.
        1 -> if (type == 1) TabBookStoreTeachingFragment.newInstance()
        else TabMeTeachingFragment.newInstance()
        2 -> if (type == 1) TabBookStoreChildrenFragment.newInstance()
        else TabMeChildrenFragment.newInstance()
        3 -> if (type == 1) TabBookStorePartyBuildingFragment.newInstance()
        else TabMePartyBuildingFragment.newInstance()
        else -> if (type == 1) TabBookStorePublicFragment.newInstance()
        else TabMeFragment.newInstance()
    }

    /**
     * 替换TabButton数据
     */
    fun jumpTabButton(buttonArrayId: Int): Int {
        // Maps a base tab array id to its versioned sibling; for example, R.array.main_tab_home
        // under appVersion 3 becomes R.array.main_tab_home_3. Any id other than the class,
        // collection and home arrays is treated as the me array, so an unrelated id still returns
        // a main_tab_me variant.
        if (buttonArrayId == R.array.main_tab_class) {
            return when (AppManger().appVersion) {
                1 -> R.array.main_tab_class_1
                2 -> R.array.main_tab_class_2
                3 -> R.array.main_tab_class_3
                else -> R.array.main_tab_class
            }
        } else if (buttonArrayId == R.array.main_tab_collection) {
            return when (AppManger().appVersion) {
                1 -> R.array.main_tab_collection_1
                2 -> R.array.main_tab_collection_2
                3 -> R.array.main_tab_collection_3
                else -> R.array.main_tab_collection
            }
        } else if (buttonArrayId == R.array.main_tab_home) {
            return when (AppManger().appVersion) {
                1 -> R.array.main_tab_home_1
                2 -> R.array.main_tab_home_2
                3 -> R.array.main_tab_home_3
                else -> R.array.main_tab_home
            }
        } else {
            return when (AppManger().appVersion) {
                1 -> R.array.main_tab_me_1
                2 -> R.array.main_tab_me_2
                3 -> R.array.main_tab_me_3
                else -> R.array.main_tab_me
            }
        }


    }

    /**
     * 保存选中的版本
     */
    fun setSelectedItem(item: VersionListItemEntity?) {
        // The substrings are tested in order, so a name containing more than one of them gets the
        // lowest number. A null item, a null name, or a name containing none of them stores 0.
        AppManger().appVersion = when {
            item?.name?.contains("教图") == true -> 1
            item?.name?.contains("少儿") == true -> 2
            item?.name?.contains("党建") == true -> 3
            else -> 0
        }
    }

    /**
     * 主页浮窗是否隐藏
     */
    fun isHideMainFloatWindow() = when (AppManger().appVersion) {
        // Only versions 1, 2 and 3 hide the floating window; 0 and unknown values keep it shown.
        1, 2, 3 -> true
        else -> false
    }

    /**
     * tab_button选中颜色
     */
    fun jumpTabButtonSelectedColor() = when (AppManger().appVersion) {
        // This returns exactly the mapping getThemColor uses, so changing only one of the two
        // makes the selected-tab color differ from the theme color.
        1 -> R.color.main_color1
        2 -> R.color.main_color2
        3 -> R.color.main_color3
        else -> R.color.main_color
    }

    /**
     * 主页主色
     */
    fun getThemColor() = when (AppManger().appVersion) {
        1 -> R.color.main_color1
        2 -> R.color.main_color2
        3 -> R.color.main_color3
        else -> R.color.main_color
    }

    /**
     * 选择部门完成按钮图标
     */
    fun getThemChooseResource() = when (AppManger().appVersion) {
        1 -> R.mipmap.ic_choose_dept_item_teaching
        2 -> R.mipmap.ic_choose_dept_item_children
        3 -> R.mipmap.ic_choose_dept_item_party
        else -> R.mipmap.ic_choose_dept_item
    }

    /**
     * 设置shapeColor
     */
    fun getThemShapeColor(drawableInt: Int): Drawable = Utils.getApp().resources.getDrawable(drawableInt).mutate().apply {
        // mutate() gives this drawable its own state, so the tint does not spread to other
        // drawables loaded from the same resource. The tint is the color resource from
        // getThemColor, read as a ColorStateList.
        DrawableCompat.setTintList(this, Utils.getApp().resources.getColorStateList(getThemColor()))
    }

    /**
     * 设置指定shapeColor
     */
    fun getThemShapeColor(drawableInt: Int, color: Int): Drawable = Utils.getApp().resources.getDrawable(drawableInt).mutate().apply {
        // color must be a color resource id, not an ARGB value, because it is passed to
        // getColorStateList. The drawable is mutated before tinting for the same reason as in the
        // one-argument overload.
        DrawableCompat.setTintList(this, Utils.getApp().resources.getColorStateList(color))
    }

    /**
     * 设置主页样式
     */
    fun getHomeLayoutManager(context: Context): RecyclerView.LayoutManager {
        return when (AppManger().appVersion) {
            // Versions 2 and 3 use three columns; 1, 0 and anything else use four.
            2 -> GridLayoutManager(context, 3)
            3 -> GridLayoutManager(context, 3)
            else -> GridLayoutManager(context, 4)
        }
    }

    fun getHomeRsId(): Int {
        // Unlike most mappings here, 0 has its own branch, while version 1 and any unrecognised
        // value share the collection layout.
        return when (AppManger().appVersion) {
            2 -> R.layout.view_children_resources
            3 -> R.layout.view_party_building_resources
            0 -> R.layout.view_public_resources
            else -> R.layout.view_collection_resources
        }
    }

    /**
     * The count equals two full rows at the column count getHomeLayoutManager gives the same
     * version: 6 is two rows of three for versions 2 and 3, and 8 is two rows of four otherwise.
     */
    val homeRsSize: Int
        get() {
        return when (AppManger().appVersion) {
            2 -> 6
            3 -> 6
            else -> 8
        }
    }

    /**
     * 图片换肤
     */
    fun getThemSelectedImage(image: Int): Int {
        // Swaps a base image resource for its themed counterpart. Ids without a branch come back
        // unchanged, so callers can pass any id.
        return when (AppManger().appVersion) {
            // Version 1 never substitutes images, not even ic_note_news, which the default branch
            // does replace.
            1 -> image
            2 -> when (image) {
                //我的-头部背景
                R.drawable.card_bg -> R.drawable.card_children_bg
                //图书详情-封面背景
                R.drawable.shape_book_details_bg -> R.drawable.shape_book_children_details_bg
                //登录背景
                R.drawable.shape_login_qr_code_btn_bg -> R.drawable.shape_login_qr_code_children_btn_bg
                //搜索-详情-新增-下一步播放背景
                R.mipmap.ic_collection_resources_card_icon -> R.mipmap.ic_collection_resources_card_icon_1
                //图书详情-音频背景
                R.mipmap.ic_book_details_time_act -> R.mipmap.ic_book_details_time_act_1
                //搜索结果页搜索图标背景
                R.mipmap.ic_collection_resources_card_bg -> R.mipmap.ic_collection_resources_card_bg_1
                //主页-跟讲背景样式
                R.drawable.shape_sing_bg -> R.drawable.shape_sing_children_bg
                //主页-跟讲标题样式
                R.drawable.shape_sing_title -> R.drawable.shape_sing_children_title
                //主页-我的听书背景
                R.mipmap.ic_history_act -> R.mipmap.ic_history_act_1
                //活动-背景
                R.mipmap.ic_rank_details_bg -> R.mipmap.ic_rank_details_bg_children
                //首页-卡片背景
                R.mipmap.ic_main_play_bg -> R.mipmap.ic_main_play_children_bg
                //播放页-播放按键
                R.mipmap.ic_play_menu_heard, R.mipmap.ic_play_menu -> R.mipmap.ic_play_menu_heard_children
                //播放页-播放暂停
                R.mipmap.ic_pause_menu_heard, R.mipmap.ic_pause_menu -> R.mipmap.ic_pause_menu_heard_children
                //播放页-播放音频
                R.mipmap.player_gif -> R.mipmap.player_gif_childen
                //播放页-播放音频
                R.drawable.bg_ra_seekbar, R.drawable.bg_ra_seekbar_heard -> R.drawable.bg_ra_seekbar_heard_children
                else -> image
            }
            // Version 3 reuses two children-version resources, card_children_bg and
            // shape_sing_children_title, and is the only version that also swaps ic_speaker_bg.
            3 -> when (image) {
                //图书详情-封面背景
                R.drawable.shape_book_details_bg -> R.drawable.shape_book_party_building_details_bg
                //主页-跟讲背景样式
                R.drawable.shape_sing_bg -> R.drawable.shape_sing_party_building_bg
                //主页-跟讲标题样式
                R.drawable.shape_sing_title -> R.drawable.shape_sing_children_title
                // ic_note_news maps to _2 here and to _1 in the default branch, and versions 1 and
                // 2 leave it unchanged.
                R.mipmap.ic_note_news -> R.mipmap.ic_note_news_2
                //我的-头部背景
                R.drawable.card_bg -> R.drawable.card_children_bg
                //主页-我的听书背景
                R.mipmap.ic_history_act -> R.mipmap.ic_history_act_2
                //主页-搜索背景
                R.mipmap.ic_collection_resources_card_bg -> R.mipmap.ic_collection_resources_card_bg_2
                //主页-搜索icon
                R.mipmap.ic_collection_resources_card_icon -> R.mipmap.ic_collection_resources_card_icon_2
                //主页-录音背景
                R.mipmap.ic_book_details_time_act -> R.mipmap.ic_book_details_time_act_2
                //播放页-登录背景
                R.drawable.shape_login_qr_code_btn_bg -> R.drawable.shape_login_qr_code_party_building_btn_bg
                //首页-卡片背景
                R.mipmap.ic_main_play_bg -> R.mipmap.ic_main_play_party_building_bg
                //播放页-播放控制按钮
                R.mipmap.ic_play_menu_heard, R.mipmap.ic_play_menu -> R.mipmap.ic_play_menu_party_building
                // The header and plain pause icons both collapse into one party-building pause
                // icon, just as the two play icons do above.
                R.mipmap.ic_pause_menu_heard, R.mipmap.ic_pause_menu -> R.mipmap.ic_pause_menu_party_building
                //播放页-播放音频
                R.mipmap.player_gif -> R.mipmap.player_gif_party_building
                //播放页-播放音频背景
                R.drawable.bg_ra_seekbar, R.drawable.bg_ra_seekbar_heard -> R.drawable.bg_ra_seekbar_party_building
                //播放页-扬声器背景
                R.mipmap.ic_speaker_bg -> R.mipmap.ic_speaker_party_building_bg
                else -> image
            }
            else -> when (image) {
                // Version 0 and unrecognised values replace only ic_note_news; every other id
                // passes through.
                R.mipmap.ic_note_news -> R.mipmap.ic_note_news_1
                else -> image
            }
        }
    }
}
