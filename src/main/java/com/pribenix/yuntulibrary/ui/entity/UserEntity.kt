/*
 * Immutable data record whose sub field nests a UserInfoEntity user record.
 */
package com.pribenix.yuntulibrary.ui.entity

data class UserEntity(
    val aud: String,
    val exp: Int,
    val iat: Int,
    val iss: String,
    val jti: String,
    val sub: UserInfoEntity
)
