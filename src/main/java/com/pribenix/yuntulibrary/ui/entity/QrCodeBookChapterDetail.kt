package com.pribenix.yuntulibrary.ui.entity

import java.io.Serializable

/**
 * @Description: 扫码二维码的章节信息
 */
data class QrCodeBookChapterDetail (
    val id: Long?,
    val deptId: Long?,
    val versionId: Long?
): Serializable
