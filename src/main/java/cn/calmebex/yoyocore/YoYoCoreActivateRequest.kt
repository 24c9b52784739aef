/*
 * Wraps an activation request that pairs an optional YoYoCoreActivateInfo with a flag defaulting
 * to true, and parcels both in that order.
 */
package cn.calmebex.yoyocore

import android.os.Parcel
import android.os.Parcelable

class YoYoCoreActivateRequest @JvmOverloads constructor(

        /**
         * 激活请求信息
         */
        var yoYoCoreActivateInfo: YoYoCoreActivateInfo? = null,
        /**
         * 默认需要激活
         */
        var isNeedActivate: Boolean = true,

        ) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
            writeParcelable(yoYoCoreActivateInfo, flags)
            writeByte(if (isNeedActivate) 1 else 0)
        }
    }

    constructor(parcel: Parcel) : this() {
        this.yoYoCoreActivateInfo = parcel.readParcelable(YoYoCoreActivateInfo::class.java.classLoader)
        // The flag is stored as one byte, 1 for true and 0 for false, and any non-zero byte reads
        // back as true.
        isNeedActivate = parcel.readByte() != 0.toByte()
    }

    companion object CREATOR : Parcelable.Creator<YoYoCoreActivateRequest> {
        override fun createFromParcel(parcel: Parcel): YoYoCoreActivateRequest {
            return YoYoCoreActivateRequest(parcel)
        }

        override fun newArray(size: Int): Array<YoYoCoreActivateRequest?> {
            return arrayOfNulls(size)
        }
    }

}
