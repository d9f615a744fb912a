package com.pribenix.yuntulibrary.ui.entity

/**
 * 专区实体类
 */
data class SpecialGetEntity(val cover: Any,
                            val icon: Any,
                            val id: Int,
                            val summary: String,
                            val title: String,
                            val type: String
                            )
