package com.pribenix.yuntulibrary.ui.entity

class CarouseListEntity : ArrayList<CarouseListEntityItem>() {
    /**
     * These overrides only delegate to ArrayList and change no behaviour.
     */
    override fun contains(element: CarouseListEntityItem): Boolean {
        return super.contains(element)
    }

    override val size: Int
        get() {
            return super.size
        }

    override fun indexOf(element: CarouseListEntityItem): Int {
        return super.indexOf(element)
    }

    override fun lastIndexOf(element: CarouseListEntityItem): Int {
        return super.lastIndexOf(element)
    }

    /**
     * Removes by position, not by element, and returns the removed item. An index outside 0 until
     * size throws IndexOutOfBoundsException.
     * Its JVM name differs from ArrayList.remove(int), which removeAt already overrides.
     */
    @JvmName("removeByPosition")
    fun remove(i: Int): CarouseListEntityItem {
        return removeAt(i)
    }

    override fun remove(element: CarouseListEntityItem): Boolean {
        return super.remove(element)
    }

    override fun removeAt(index: Int): CarouseListEntityItem {
        return super.removeAt(index)
    }
}
