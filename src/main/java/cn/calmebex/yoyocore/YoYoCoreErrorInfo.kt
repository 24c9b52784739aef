/*
 * Passes an error message and a numeric code across processes as a Parcelable.
 */
package cn.calmebex.yoyocore

import android.os.Parcel
import android.os.Parcelable
import android.os.Parcelable.Creator

data class YoYoCoreErrorInfo(var message: String? = null, var code: Int) : Parcelable {
    override fun describeContents(): Int = 0
    override fun writeToParcel(parcel: Parcel, flag: Int) {
        parcel.writeString(message)
        parcel.writeInt(code)
    }

    /**
     * Arguments are evaluated left to right, so the message string is read before the int code,
     * which matches the order in writeToParcel.
     */
    constructor(parcel: Parcel) : this(parcel.readString(), parcel.readInt())

    companion object CREATOR : Creator<YoYoCoreErrorInfo> {
        override fun createFromParcel(parcel: Parcel): YoYoCoreErrorInfo {
            return YoYoCoreErrorInfo(parcel)
        }

        override fun newArray(size: Int): Array<YoYoCoreErrorInfo?> {
            return arrayOfNulls(size)
        }
    }
}
