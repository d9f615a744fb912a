package com.pribenix.yuntulibrary.event

/**
 * 浏览，播放，点击，搜索，收藏，下载
 */
enum class StatisticsEnum {
    /**
     * The order matters if ordinals are stored or compared.
     */
    VIEW,       //浏览
    PLAY,       //播放
    CLICK,      //点击
    SEARCH,     //搜索
    COLLECT,    //收藏
    DOWNLOAD,   //下载
}
