/*
 * Carries a list of item infos and a SKU status type across a Parcel. The list is written as a
 * typed list and read back with the item CREATOR; the status type travels as its enum ordinal.
 */
package cn.calmebex.yoyocore

import android.os.Parcel
import android.os.Parcelable

import cn.calmebex.yoyocore.enums.SkuStatusTypeEnum

class YoYoCoreUpdateSkuRequest() : Parcelable{

    var list: List<YoYoCoreItemInfo>? = null
    var type: SkuStatusTypeEnum? = null

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeTypedList(list)
        // A null type is written as 0, so the reader gets the first SkuStatusTypeEnum constant
        // back instead of null.
        parcel.writeInt(type?.ordinal ?: 0)
    }

    companion object CREATOR : Parcelable.Creator<YoYoCoreUpdateSkuRequest> {
        override fun createFromParcel(parcel: Parcel): YoYoCoreUpdateSkuRequest {
            return YoYoCoreUpdateSkuRequest(parcel)
        }

        override fun newArray(size: Int): Array<YoYoCoreUpdateSkuRequest?> {
            return arrayOfNulls(size)
        }
    }

    constructor(parcel: Parcel) : this() {
        list = parcel.createTypedArrayList(YoYoCoreItemInfo.CREATOR)
        // values() is indexed by the stored ordinal, so both sides need the same SkuStatusTypeEnum
        // constant order.
        type = SkuStatusTypeEnum.values()[parcel.readInt()]
    }
}
