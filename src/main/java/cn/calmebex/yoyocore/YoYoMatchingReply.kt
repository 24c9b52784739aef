/*
 * Matching reply that parcels a YoYoCoreMatchingReply payload, then the code as an ordinal, then
 * the message. writeToParcel and the Parcel constructor must keep this order for a round trip to
 * work.
 */
package cn.calmebex.yoyocore

import android.os.Parcel
import android.os.Parcelable

import cn.calmebex.yoyocore.utils.yoyo.ReplyCode

class YoYoMatchingReply():YoYoReply(){

    var data: YoYoCoreMatchingReply? = null

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(data, flags)
        parcel.writeInt(code.ordinal)
        parcel.writeString(message)
    }

    constructor(parcel: Parcel) : this() {
        data = parcel.readParcelable(YoYoCoreMatchingReply::class.java.classLoader)
        // The ordinal indexes values() directly, so a number outside its range throws instead of
        // falling back to Unknown.
        code = ReplyCode.values()[parcel.readInt()]
        message = parcel.readString()
    }

    companion object CREATOR : Parcelable.Creator<YoYoMatchingReply> {
        override fun createFromParcel(parcel: Parcel): YoYoMatchingReply {
            return YoYoMatchingReply(parcel)
        }

        override fun newArray(size: Int): Array<YoYoMatchingReply?> {
            return arrayOfNulls(size)
        }
    }
}
