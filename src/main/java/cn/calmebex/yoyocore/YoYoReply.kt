/*
 * Base Parcelable reply holding a ReplyCode and an optional message, and the parent of the typed
 * replies that add their own payload. It writes the code by its code number and rebuilds it by
 * searching ReplyCode values. YoYoErrorReplay, YoYoMatchingReply and YoYoStreamReply override both
 * directions and write the ordinal instead.
 */
package cn.calmebex.yoyocore

import android.os.Parcel
import android.os.Parcelable

import cn.calmebex.yoyocore.utils.yoyo.ReplyCode

open class YoYoReply():Parcelable {

    /**
     * Stays Unknown until a constructor or caller sets it.
     */
    var code: ReplyCode = ReplyCode.Unknown
    var message: String? = ""

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(code.code)
        parcel.writeString(message)
    }

    constructor(code: ReplyCode, message: String) : this() {
        this.code = code
        this.message = message
    }

    constructor(parcel: Parcel) : this() {
        // The int read is matched against ReplyCode.code. An unmatched value gives Unknown.
        val readCode = parcel.readInt()
        code = ReplyCode.values().firstOrNull { it.code == readCode } ?: ReplyCode.Unknown
        message = parcel.readString()
    }

    companion object CREATOR : Parcelable.Creator<YoYoReply> {
        override fun createFromParcel(parcel: Parcel): YoYoReply {
            return YoYoReply(parcel)
        }

        override fun newArray(size: Int): Array<YoYoReply?> {
            return arrayOfNulls(size)
        }
    }
}
