/*
 * Mutable per-chapter state that Android can pass between components as a Parcelable. The parcel
 * constructor reads fields in the same order that writeToParcel writes them. CREATOR exposes that
 * constructor to the framework. The two shorter constructors supply defaults for every field they
 * do not take.
 */
package com.pribenix.yuntulibrary.ui.entity

import android.os.Parcel
import android.os.Parcelable

data class ChapterItemEntity(
    var duration: Int,
    var id: Long,
    var name: String?,
    var rank: Int,
    var source: String?,
    var isSelected: Boolean,//上次播放到的
    var isOlder: Boolean,//目录和简介的选择
    var isPlay: Boolean,//是否在播放
    var isZheng: Boolean, //是否是正序
    var state: Int,//0：未下载 ;1:已下载 ;2：点击下载，下载中 ;3：下载完成准备显示已下载状态
    var isHistory: Boolean,// 是否播放过 , true已经播放过
    var isHistoryTime: Int, //该书播放进度  30之前变红色 30-80 变粉色 80之后是字体默认颜色
    var bookId: Long, //音频所属书籍id
    var size: String?, //音频大小
    var isDownload: Int, // 是否可以下载
) : Parcelable {
    /**
     * Reads all fifteen fields in the same order and widths as writeToParcel. A mismatch would
     * shift every later value. Strings come back nullable, matching the String? fields.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readLong(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readByte() != 0.toByte(),
        parcel.readByte() != 0.toByte(),
        parcel.readByte() != 0.toByte(),
        parcel.readByte() != 0.toByte(),
        parcel.readInt(),
        parcel.readByte() != 0.toByte(),
        parcel.readInt(),
        parcel.readLong(),
        parcel.readString(),
        parcel.readInt()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(duration)
        parcel.writeLong(id)
        parcel.writeString(name)
        parcel.writeInt(rank)
        parcel.writeString(source)
        // Each Boolean travels as one byte, 1 or 0, and is read back as true for any nonzero byte.
        parcel.writeByte(if (isSelected) 1 else 0)
        parcel.writeByte(if (isOlder) 1 else 0)
        parcel.writeByte(if (isPlay) 1 else 0)
        parcel.writeByte(if (isZheng) 1 else 0)
        parcel.writeInt(state)
        parcel.writeByte(if (isHistory) 1 else 0)
        parcel.writeInt(isHistoryTime)
        parcel.writeLong(bookId)
        parcel.writeString(size)
        parcel.writeInt(isDownload)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ChapterItemEntity> {
        override fun createFromParcel(parcel: Parcel): ChapterItemEntity {
            return ChapterItemEntity(parcel)
        }

        override fun newArray(size: Int): Array<ChapterItemEntity?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Takes only a name and two flags. Duration is 1, isZheng is true, size is "0", and the other
     * numbers and flags are zero or false.
     */
    constructor(name: String, isSelected: Boolean, isOlder: Boolean) : this(
        1,
        0,
        name,
        0,
        "",
        isSelected,
        isOlder,
        false,
        true, 0, false, 0, 0, "0", 0
    )

    /**
     * Uses the same defaults as the three-argument constructor, with an empty name and both flags
     * false.
     */
    constructor() : this(1, 0, "", 0, "", false, false, false, true,
        0, false, 0, 0, "0", 0)
}
