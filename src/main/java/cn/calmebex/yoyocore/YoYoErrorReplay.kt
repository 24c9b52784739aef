/*
 * Error reply that parcels a YoYoCoreErrorInfo payload together with the inherited code and
 * message. The Parcel constructor reads back the same three values in the order that writeToParcel
 * writes them.
 */
package cn.calmebex.yoyocore

import android.os.Parcel
import android.os.Parcelable

import cn.calmebex.yoyocore.utils.yoyo.ReplyCode

class YoYoErrorReplay():YoYoReply(){

    var data:YoYoCoreErrorInfo? = null

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(data, flags)
        // Stores the enum ordinal rather than ReplyCode.code, which the base class uses. Both
        // sides therefore need the same ReplyCode order.
        parcel.writeInt(code.ordinal)
        parcel.writeString(message)
    }

    constructor(parcel: Parcel) : this() {
        data = parcel.readParcelable(YoYoCoreErrorInfo::class.java.classLoader)
        code = ReplyCode.values()[parcel.readInt()]
        message = parcel.readString()
    }

    companion object CREATOR : Parcelable.Creator<YoYoErrorReplay> {
        override fun createFromParcel(parcel: Parcel): YoYoErrorReplay {
            return YoYoErrorReplay(parcel)
        }

        override fun newArray(size: Int): Array<YoYoErrorReplay?> {
            return arrayOfNulls(size)
        }
    }
}
