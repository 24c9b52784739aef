/*
 * Reply whose payload is a raw byte array, parcelled ahead of the code ordinal and the message.
 */
package cn.calmebex.yoyocore

import android.os.Parcel
import android.os.Parcelable

import cn.calmebex.yoyocore.utils.yoyo.ReplyCode

class YoYoStreamReply() : YoYoReply() {

    var stream:ByteArray? = null

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A null array is written as length -1, and createByteArray turns that back into null.
        // Because of this, stream keeps its nullness across the round trip.
        parcel.writeByteArray(stream)
        parcel.writeInt(code.ordinal)
        parcel.writeString(message)
    }

    constructor(parcel: Parcel) : this() {
        stream = parcel.createByteArray()
        // Uses the same ordinal scheme as the other payload replies.
        code = ReplyCode.values()[parcel.readInt()]
        message = parcel.readString()
    }

    companion object CREATOR : Parcelable.Creator<YoYoStreamReply> {
        override fun createFromParcel(parcel: Parcel): YoYoStreamReply {
            return YoYoStreamReply(parcel)
        }

        override fun newArray(size: Int): Array<YoYoStreamReply?> {
            return arrayOfNulls(size)
        }
    }
}
