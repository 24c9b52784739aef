/*
 * Describes QR code activation data: a buffer string, expiry and polling-frequency values, and a
 * unique id. Gson fills it by field name, mapping expiredTime and pollingFrequency from snake_case
 * JSON keys. The Parcel methods write and read the four fields in the same order.
 */
package cn.calmebex.yoyocore

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

class YoYoCoreQrCodeActivateInfoReply() : Parcelable{
    var buffer: String?=null
    @SerializedName("expired_time") var expiredTime: Long?=null
    @SerializedName("polling_frequency") var pollingFrequency: Long?=null
    var uniqueId: String?=null

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(buffer)
        // writeValue tags the boxed Long, so a missing expiry or polling frequency stays null
        // after reading instead of becoming 0.
        parcel.writeValue(expiredTime)
        parcel.writeValue(pollingFrequency)
        parcel.writeString(uniqueId)
    }

    constructor(parcel: Parcel) : this() {
        buffer = parcel.readString()
        expiredTime = parcel.readValue(Long::class.java.classLoader) as? Long
        pollingFrequency = parcel.readValue(Long::class.java.classLoader) as? Long
        uniqueId = parcel.readString()
    }

    companion object CREATOR : Parcelable.Creator<YoYoCoreQrCodeActivateInfoReply> {
        override fun createFromParcel(parcel: Parcel): YoYoCoreQrCodeActivateInfoReply {
            return YoYoCoreQrCodeActivateInfoReply(parcel)
        }

        override fun newArray(size: Int): Array<YoYoCoreQrCodeActivateInfoReply?> {
            return arrayOfNulls(size)
        }
    }

}
