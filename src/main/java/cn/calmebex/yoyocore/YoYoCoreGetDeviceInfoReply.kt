/*
 * Returns device information (a demo flag, a shop code and nested activation info) as a Parcelable
 * whose write and read steps mirror each other field by field.
 */
package cn.calmebex.yoyocore

import android.os.Parcel
import android.os.Parcelable
import android.os.Parcelable.Creator

class YoYoCoreGetDeviceInfoReply() : Parcelable {
    /**
     * 是否为演示机
     */
    var isDemo = false

    /**
     * 商户代码
     */
    var shopCode: String? = null

    /**
     * 激活信息
     */
    var yoYoCoreActivateInfo: YoYoCoreActivateInfo? = null
    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The Boolean travels as one byte, 1 for true and 0 for false, and the reader treats any
        // nonzero byte as true.
        parcel.writeByte(if (isDemo) 1 else 0)
        parcel.writeString(shopCode)
        parcel.writeParcelable(yoYoCoreActivateInfo, flags)
    }

    constructor(parcel: Parcel) : this() {
        isDemo = parcel.readByte() != 0.toByte()
        shopCode = parcel.readString()
        // Passing this class loader lets the nested YoYoCoreActivateInfo be resolved, and a null
        // written on the other side reads back as null.
        yoYoCoreActivateInfo = parcel.readParcelable(YoYoCoreActivateInfo::class.java.classLoader)
    }

    companion object CREATOR : Creator<YoYoCoreGetDeviceInfoReply> {
        override fun createFromParcel(parcel: Parcel): YoYoCoreGetDeviceInfoReply {
            return YoYoCoreGetDeviceInfoReply(parcel)
        }

        override fun newArray(size: Int): Array<YoYoCoreGetDeviceInfoReply?> {
            return arrayOfNulls(size)
        }
    }
}
