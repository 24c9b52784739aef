/*
 * Request carrying an optional recogId, a list of YoYoCoreItemInfo and a MapSkuFeatModeTypeEnum
 * mode, copied through a Parcel in that order.
 */
package cn.calmebex.yoyocore

import android.os.Parcel
import android.os.Parcelable

import cn.calmebex.yoyocore.enums.MapSkuFeatModeTypeEnum

/**
 * list and type have no defaults, so callers must pass both. type is non-null, so its ordinal is
 * always written.
 */
data class YoYoCoreDealLearnDataMapRuleRequest(
    var recogId: String? = null,
    /** 数据 */
    var list: List<YoYoCoreItemInfo>?,
    var type: MapSkuFeatModeTypeEnum
) : Parcelable {

    /**
     * Reads in the same order writeToParcel writes. createTypedArrayList rebuilds each item
     * through YoYoCoreItemInfo.CREATOR, and an ordinal outside MapSkuFeatModeTypeEnum throws
     * ArrayIndexOutOfBoundsException.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.createTypedArrayList(YoYoCoreItemInfo.CREATOR),
        MapSkuFeatModeTypeEnum.values()[parcel.readInt()]
    )

    companion object CREATOR : Parcelable.Creator<YoYoCoreDealLearnDataMapRuleRequest> {

        override fun createFromParcel(parcel: Parcel): YoYoCoreDealLearnDataMapRuleRequest {
            return YoYoCoreDealLearnDataMapRuleRequest(parcel)
        }

        override fun newArray(size: Int): Array<YoYoCoreDealLearnDataMapRuleRequest?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(recogId)
        parcel.writeTypedList(list)
        parcel.writeInt(type.ordinal)
    }
}
