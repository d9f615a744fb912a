package com.pribenix.yuntulibrary.event

/**
 * The order matters if ordinals are stored or compared.
 */
enum class ResourceTypeEnum {
    RESOURCE,    //资源
    RESOURCES,   //集合
    LINK         //挂接
}
