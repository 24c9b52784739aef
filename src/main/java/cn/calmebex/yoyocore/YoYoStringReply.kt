/*
 * Reply carrying a single nullable string as its payload.
 */
package cn.calmebex.yoyocore

import android.os.Parcel
import android.os.Parcelable

open class YoYoStringReply():YoYoReply() {

    var data: String? = ""

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Only data is written. Code and message are not parcelled, so a copy built from the Parcel
     * keeps Unknown and an empty message.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(data)
    }

    /**
     * Sets only data, leaving code and message at their defaults.
     */
    constructor(data: String):this() {
        this.data = data
    }

    constructor(parcel: Parcel) : this() {
        data = parcel.readString()
    }

    companion object CREATOR : Parcelable.Creator<YoYoStringReply> {
        override fun createFromParcel(parcel: Parcel): YoYoStringReply {
            return YoYoStringReply(parcel)
        }

        override fun newArray(size: Int): Array<YoYoStringReply?> {
            return arrayOfNulls(size)
        }
    }

}
