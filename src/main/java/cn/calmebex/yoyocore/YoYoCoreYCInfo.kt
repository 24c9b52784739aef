/*
 * Carries a code string and a float score through an Android Parcel, writing and reading the two
 * fields in one fixed order.
 */
package cn.calmebex.yoyocore

import android.os.Parcel
import android.os.Parcelable

class YoYoCoreYCInfo():Parcelable {

    var yoyo_code: String = ""
    var absolute_score: Float = 0f

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes yoyo_code before absolute_score, so the Parcel constructor must read them in this
     * same order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(yoyo_code)
        parcel.writeFloat(absolute_score)
    }

    constructor(parcel: Parcel) : this() {
        yoyo_code = parcel.readString().toString()
        absolute_score = parcel.readFloat()
    }

    /**
     * Android rebuilds instances through the static CREATOR field that this named companion
     * produces.
     */
    companion object CREATOR : Parcelable.Creator<YoYoCoreYCInfo> {
        override fun createFromParcel(parcel: Parcel): YoYoCoreYCInfo {
            return YoYoCoreYCInfo(parcel)
        }

        override fun newArray(size: Int): Array<YoYoCoreYCInfo?> {
            return arrayOfNulls(size)
        }
    }
}
