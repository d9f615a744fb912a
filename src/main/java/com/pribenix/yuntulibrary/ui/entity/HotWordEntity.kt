package com.pribenix.yuntulibrary.ui.entity

import java.util.ArrayList

/**
 * 热搜词实体
 */
class HotWordEntity : ArrayList<BookDetailsEntity>()
