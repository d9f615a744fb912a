package com.pribenix.yuntulibrary.ui.entity

/**
 * 速度创建数据类
 */
class SpeedEntity (
            val name:String,//名字
            val isSelected:Boolean//是否被选中
)
