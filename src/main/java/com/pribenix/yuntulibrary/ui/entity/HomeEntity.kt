/*
 * Holds an integer type for each home-page entity and, in its companion, lists shared by every
 * instance. There is a version list that starts empty, plus recommendation menu, guide page and
 * party-history memorabilia lists filled from string and drawable resources. Those three lists are
 * built once, through Utils.getApp(), so the application must be available by then. Their text
 * stays in the locale active at that moment. Only versionList and mClassList can be reassigned,
 * but all four lists stay mutable.
 */
package com.pribenix.yuntulibrary.ui.entity

import com.blankj.utilcode.util.Utils
import com.pribenix.yuntulibrary.R

/**
 * Home page entity class
 */
class HomeEntity(var type: Int) {

    /**
     * These fields are static, initialized once in declaration order, and changes to them are seen
     * by every caller.
     */
    companion object {

        /**
         * 版本列表
         */
        var versionList: MutableList<VersionListItemEntity> = mutableListOf()

        /**
         * 推荐类型列表
         */
        var mClassList: ArrayList<ClassMenuEntity> = object : ArrayList<ClassMenuEntity>() {
            // Positions follow insertion order: index 0 is recommended reading, then party
            // history, heard and wen_hui at index 3.
            init {
                this.add(ClassMenuEntity(Utils.getApp().getString(R.string.recommended_reading), Utils.getApp().getDrawable(R.mipmap.ic_recommended_reading)))
                this.add(ClassMenuEntity(Utils.getApp().getString(R.string.recommended_party_history), Utils.getApp().getDrawable(R.mipmap.ic_party_history)))
                this.add(ClassMenuEntity(Utils.getApp().getString(R.string.recommended_heard), Utils.getApp().getDrawable(R.mipmap.ic_recommended_heard)))
                this.add(ClassMenuEntity(Utils.getApp().getString(R.string.recommended_wen_hui), Utils.getApp().getDrawable(R.mipmap.ic_recommended_wen_hui)))
            }
        }


        /**
         * Home page guide page data
         */
        val guideList: ArrayList<GuideEntity> = object : ArrayList<GuideEntity>() {
            // Four guide pages, each pairing a title with the description resource of the same
            // number.
            init {
                this.add(GuideEntity(Utils.getApp().getString(R.string.guide_title_1), Utils.getApp().getString(R.string.guide_description_1)))
                this.add(GuideEntity(Utils.getApp().getString(R.string.guide_title_2), Utils.getApp().getString(R.string.guide_description_2)))
                this.add(GuideEntity(Utils.getApp().getString(R.string.guide_title_3), Utils.getApp().getString(R.string.guide_description_3)))
                this.add(GuideEntity(Utils.getApp().getString(R.string.guide_title_4), Utils.getApp().getString(R.string.guide_description_4)))
            }
        }


        /**
         * 党史大事记数据
         */
        var memorabiliaPartData: ArrayList<MemorabiliaPartyEntity> = object : ArrayList<MemorabiliaPartyEntity>() {
            // Four consecutive periods in which each entry's end label is the next entry's start
            // label. For example, the first runs from _1919 to _1949 and the second starts at
            // _1949. The last ends at _today.
            init {
                this.add(MemorabiliaPartyEntity(R.mipmap.iv_1919, Utils.getApp().getString(R.string._1919), Utils.getApp().getString(R.string._1949), Utils.getApp().getString(R.string.title_1919_1949), Utils.getApp().getString(R.string.time_1919_1949), Utils.getApp().getString(R.string.description_1919_1949)))
                this.add(MemorabiliaPartyEntity(R.mipmap.iv_1949, Utils.getApp().getString(R.string._1949), Utils.getApp().getString(R.string._1978), Utils.getApp().getString(R.string.title_1949_1978), Utils.getApp().getString(R.string.time_1949_1978), Utils.getApp().getString(R.string.description_1949_1978)))
                this.add(MemorabiliaPartyEntity(R.mipmap.iv_1978, Utils.getApp().getString(R.string._1978), Utils.getApp().getString(R.string._2012), Utils.getApp().getString(R.string.title_1978_2012), Utils.getApp().getString(R.string.time_1978_2012), Utils.getApp().getString(R.string.description_1978_2012)))
                this.add(MemorabiliaPartyEntity(R.mipmap.iv_2012, Utils.getApp().getString(R.string._2012), Utils.getApp().getString(R.string._today), Utils.getApp().getString(R.string.title_2012_today), Utils.getApp().getString(R.string.time_2012_today), Utils.getApp().getString(R.string.description_2012_today)))
            }
        }

    }

}
