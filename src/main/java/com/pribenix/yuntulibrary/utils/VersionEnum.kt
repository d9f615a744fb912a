/*
 * Enumerates two statuses, each carrying an integer exposed as code.
 */
package com.pribenix.yuntulibrary.utils

enum class VersionEnum(val code: Int) {
    //过期
    EXPIRED(3),

    //启用
    ENABLED(4)
}
