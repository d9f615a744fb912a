package com.pribenix.yuntulibrary.ui.entity

/**
 * 历史记录标签
 */
data class HistoryTagEntity(var name: String, var type: Int)
