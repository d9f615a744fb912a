/*
 * Holds three nullable Long ids, any of which may be null, and is Serializable so it can be passed
 * in serialized form.
 */
package com.pribenix.yuntulibrary.ui.entity

import java.io.Serializable

data class QrCodeBookDetailsEntity(
    val deptId: Long?,
    val id: Long?,
    val versionId: Long?
) : Serializable
