/*
 * Holds a cover string and a mutable string list, both reassignable, serializable through Java
 * serialization.
 */
package com.pribenix.yuntulibrary.ui.entity

import java.io.Serializable
import java.util.ArrayList

data class LocationCityEntity(
    var cover: String,
    var list: ArrayList<String>
): Serializable
