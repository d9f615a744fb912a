package com.pribenix.yuntulibrary.ui.entity

/**
 * 操作指南页
 */
data class GuideEntity(val title: String, val description: String)
