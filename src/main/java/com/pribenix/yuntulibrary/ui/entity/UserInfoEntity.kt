/*
 * Data record for a user; only avatar and nickname are var, so they alone can be reassigned after
 * construction.
 */
package com.pribenix.yuntulibrary.ui.entity

data class UserInfoEntity(
    var avatar: String,
    val extend: Map<Any, Any>,
    val app: String,
    val gender: String,
    val organization: Organization,
    val id: Int,
    val username: String,
    val code: String,
    var nickname: String
)
