/*
 * Reports a clicked speed option to its listener as a string.
 */
package com.pribenix.yuntulibrary.interfaces

interface OnSpeedInterface {
    fun onSpeedClick(speed: String)
}
