/*
 * Typed ArrayList of VersionListItemEntity items; every override just delegates to ArrayList, so
 * the list behaves exactly as a plain ArrayList.
 */
package com.pribenix.yuntulibrary.ui.entity

class VersionListEntity : ArrayList<VersionListItemEntity>() {
    /**
     * Matching uses data-class equality over all fields, so an item differing only in isSelected
     * is not found.
     */
    override fun contains(entity: VersionListItemEntity): Boolean {
        return super.contains(entity)
    }

    override val size: Int
        get() = super.size

    override fun indexOf(entity: VersionListItemEntity): Int {
        return super.indexOf(entity)
    }

    override fun lastIndexOf(entity: VersionListItemEntity): Int {
        return super.lastIndexOf(entity)
    }

    override fun removeAt(index: Int): VersionListItemEntity {
        return super.removeAt(index)
    }

    /**
     * Removes only the first equal element; removeAt instead removes by position.
     */
    override fun remove(entity: VersionListItemEntity): Boolean {
        return super.remove(entity)
    }

}
