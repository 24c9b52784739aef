/*
 * Wraps one optional shop info so it can cross a Parcel. The nested object is written as a
 * Parcelable and read back through its class loader; a null shopInfo is written and read back as
 * null.
 */
package cn.calmebex.yoyocore

import android.os.Parcel
import android.os.Parcelable

class YoYoCoreShopInfoRequest() : Parcelable {

    var shopInfo: YoYoCoreShopBaseInfo? = null

    constructor(parcel: Parcel) : this() {
        // The class loader is passed because readParcelable looks up the stored class name to find
        // that class's CREATOR.
        shopInfo = parcel.readParcelable(YoYoCoreShopBaseInfo::class.java.classLoader)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(shopInfo, flags)
    }

    companion object CREATOR : Parcelable.Creator<YoYoCoreShopInfoRequest> {
        override fun createFromParcel(parcel: Parcel): YoYoCoreShopInfoRequest {
            return YoYoCoreShopInfoRequest(parcel)
        }

        override fun newArray(size: Int): Array<YoYoCoreShopInfoRequest?> {
            return arrayOfNulls(size)
        }
    }


}
