/*
 * Holds a shop's name, contact and phone number, each a nullable string, and sends them through a
 * Parcel. writeToParcel writes the three strings in declaration order, and the Parcel constructor
 * reads them back in that order.
 */
package cn.calmebex.yoyocore

import android.os.Parcel
import android.os.Parcelable

class YoYoCoreShopBaseInfo(

    /**
     * 商店名称
     */
    var name: String? = null,

    /**
     * 商店联系人
     */
    var contact: String? = null,

    /**
     * 商店联系人手机号码
     */
    var phone: String? = null
) : Parcelable {

    /**
     * Kotlin evaluates arguments left to right, so the three readString calls map to name, contact
     * and phone in the order they were written; nulls come back as null.
     */
    constructor(parcel: Parcel) : this(parcel.readString(), parcel.readString(), parcel.readString())

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(contact)
        parcel.writeString(phone)
    }

    companion object CREATOR : Parcelable.Creator<YoYoCoreShopBaseInfo> {
        override fun createFromParcel(parcel: Parcel): YoYoCoreShopBaseInfo {
            return YoYoCoreShopBaseInfo(parcel)
        }

        override fun newArray(size: Int): Array<YoYoCoreShopBaseInfo?> {
            return arrayOfNulls(size)
        }
    }


}
