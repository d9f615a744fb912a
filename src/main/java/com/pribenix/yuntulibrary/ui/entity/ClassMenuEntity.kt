/*
 * Pairs a menu name with a drawable that may be null.
 */
package com.pribenix.yuntulibrary.ui.entity

import android.graphics.drawable.Drawable

data class ClassMenuEntity(
    val name:String,
    val drawable:Drawable?
)
