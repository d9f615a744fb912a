/*
 * This is a plain class, not a data class, so equality compares identity rather than image, title,
 * content and isSelected.
 */
package com.pribenix.yuntulibrary.ui.entity

class PlayModelEntity(val image:Int,val title:String,val content:String,val isSelected:Boolean)
