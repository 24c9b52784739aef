/*
 * Gathers tagged images, a product number and a type for learning mode, and parcels them with each
 * image nested as a YoYoCoreImageMarkInfoRequest in a typed list.
 */
package cn.calmebex.yoyocore

import android.os.Parcel
import android.os.Parcelable
import android.os.Parcelable.Creator

class YoYoCoreLearnModeRequest() : Parcelable {
    /**
     * 图片列表
     */
    var matchings: List<YoYoCoreImageMarkInfoRequest>? = null

    /**
     * 商品编号
     */
    var plu: String? = null

    /**
     * 类型，默认为-1
     */
    var type = -1
    override fun describeContents(): Int = 0
    override fun writeToParcel(parcel: Parcel, flag: Int) {
        // A null list is written as a null marker and createTypedArrayList then returns null, so
        // matchings keeps its nullability across the trip.
        parcel.writeTypedList(matchings)
        parcel.writeString(plu)
        parcel.writeInt(type)
    }

    constructor(parcel: Parcel) : this() {
        // The element CREATOR rebuilds each image entry, and the list must be read first because
        // it is written first, before plu and type.
        matchings = parcel.createTypedArrayList(YoYoCoreImageMarkInfoRequest.CREATOR)
        plu = parcel.readString()
        type = parcel.readInt()
    }

    companion object CREATOR : Creator<YoYoCoreLearnModeRequest> {
        override fun createFromParcel(parcel: Parcel): YoYoCoreLearnModeRequest {
            return YoYoCoreLearnModeRequest(parcel)
        }

        override fun newArray(size: Int): Array<YoYoCoreLearnModeRequest?> {
            return arrayOfNulls(size)
        }
    }
}
