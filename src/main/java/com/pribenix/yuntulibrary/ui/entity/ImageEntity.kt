/*
 * Pairs a picked LocalMedia item with an immutable selection flag; toggling selection means
 * creating a new instance.
 */
package com.pribenix.yuntulibrary.ui.entity

import com.luck.picture.lib.entity.LocalMedia

data class ImageEntity(
    val localMedia: LocalMedia,
    val isSelected: Boolean
)
