/*
 * Carries a raw byte array and an integer mode across a Parcel. writeToParcel sends the array
 * first and the mode second, and the Parcel constructor reads them back in that order.
 */
package cn.calmebex.yoyocore

import android.os.Parcel
import android.os.Parcelable

class YoYoCoreStudyDataRequest() : Parcelable {

    var data: ByteArray? = null
    var mode: Int = 0

    constructor(data: ByteArray,
                mode: Int) : this(){
        // The caller's array is stored by reference, so later changes to it show up in this
        // request until it is written to a parcel.
        this.data = data
        this.mode = mode
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeByteArray(data)
        parcel.writeInt(mode)
    }

    companion object CREATOR : Parcelable.Creator<YoYoCoreStudyDataRequest> {
        override fun createFromParcel(parcel: Parcel): YoYoCoreStudyDataRequest {
            return YoYoCoreStudyDataRequest(parcel)
        }

        override fun newArray(size: Int): Array<YoYoCoreStudyDataRequest?> {
            return arrayOfNulls(size)
        }
    }

    constructor(parcel: Parcel) : this() {
        // createByteArray returns null when a null array was written, so data can stay null on the
        // receiving side.
        data = parcel.createByteArray()
        mode = parcel.readInt()
    }
}
