/*
 * ArrayList of SignStateEntity; each override just calls super, so it behaves exactly like
 * ArrayList.
 */
package com.pribenix.yuntulibrary.ui.entity

class SignList:ArrayList<SignStateEntity>() {
    override fun contains(element: SignStateEntity): Boolean {
        return super.contains(element)
    }
    override val size: Int
        get() = super.size
    override fun indexOf(element: SignStateEntity): Int {
        return super.indexOf(element)
    }
    override fun lastIndexOf(element: SignStateEntity): Int {
        return super.lastIndexOf(element)
    }
    /**
     * Removes only the first element equal to the argument, using the data-class equals from
     * SignStateEntity.
     */
    override fun remove(element: SignStateEntity): Boolean {
        return super.remove(element)
    }
    /**
     * An out-of-range index throws IndexOutOfBoundsException, as ArrayList does.
     */
    override fun removeAt(index: Int): SignStateEntity = super.removeAt(index)
}
