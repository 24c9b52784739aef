/*
 * Wraps a full recognition response: an id described as an error code, a message, and the
 * YoYoCoreAIBean payload, parcelled in that order.
 */
package cn.calmebex.yoyocore

import android.os.Parcel
import android.os.Parcelable

/**
 * description:全品类识别内核返回结果
 */
class YoYoCoreAIRawBean() : Parcelable {

    /**
     * 错误Code
     */
    var id: Int = 0

    /**
     * 请求信息描述
     */
    var message: String? = null

    /**
     * AI识别数据标准
     */
    var data: YoYoCoreAIBean? = null

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(message)
        parcel.writeParcelable(data, flags)
    }

    constructor(parcel: Parcel) : this() {
        id = parcel.readInt()
        message = parcel.readString()
        // readParcelable needs the payload's class loader to find YoYoCoreAIBean's CREATOR; a data
        // field written as null reads back as null.
        data = parcel.readParcelable(YoYoCoreAIBean::class.java.classLoader)
    }

    companion object CREATOR : Parcelable.Creator<YoYoCoreAIRawBean> {
        override fun createFromParcel(parcel: Parcel): YoYoCoreAIRawBean {
            return YoYoCoreAIRawBean(parcel)
        }

        override fun newArray(size: Int): Array<YoYoCoreAIRawBean?> {
            return arrayOfNulls(size)
        }
    }

}
