/*
 * Pairs a public-key string with a code string and an expiry time stored as a Long.
 */
package com.pribenix.yuntulibrary.ui.entity

data class RSAPublicKeyEntity(
    val code: String,
    val publicKey: String,
    val expireTime: Long
)
