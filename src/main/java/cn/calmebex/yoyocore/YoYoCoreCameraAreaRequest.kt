/*
 * Holds the four corners of a camera area as x/y integer pairs, each defaulting to 0, and copies
 * them through a Parcel as eight ints.
 */
package cn.calmebex.yoyocore

import android.os.Parcel
import android.os.Parcelable

data class YoYoCoreCameraAreaRequest(
    var leftTopX: Int = 0,
    var leftTopY: Int = 0,
    var rightTopX: Int = 0,
    var rightTopY: Int = 0,
    var leftBottomX: Int = 0,
    var leftBottomY: Int = 0,
    var rightBottomX: Int = 0,
    var rightBottomY: Int = 0,
) : Parcelable {
    /**
     * Reads positionally in declaration order (left-top, right-top, left-bottom, right-bottom, x
     * before y), matching writeToParcel. If either side is reordered, coordinates are silently
     * swapped; for example, rightTopX would receive leftBottomX.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(leftTopX)
        parcel.writeInt(leftTopY)
        parcel.writeInt(rightTopX)
        parcel.writeInt(rightTopY)
        parcel.writeInt(leftBottomX)
        parcel.writeInt(leftBottomY)
        parcel.writeInt(rightBottomX)
        parcel.writeInt(rightBottomY)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<YoYoCoreCameraAreaRequest> {
        override fun createFromParcel(parcel: Parcel): YoYoCoreCameraAreaRequest {
            return YoYoCoreCameraAreaRequest(parcel)
        }

        override fun newArray(size: Int): Array<YoYoCoreCameraAreaRequest?> {
            return arrayOfNulls(size)
        }
    }
}
