package com.pribenix.yuntulibrary.ui.entity

/**
 * 版本配置（应用未读取其内容）
 */
class Config
