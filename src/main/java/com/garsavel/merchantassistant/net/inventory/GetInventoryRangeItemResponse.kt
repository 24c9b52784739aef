/*
 * Holds one range item as an id and a display name. It is built from a DetailBean by convert, or
 * rebuilt from a Parcel when passed between Android components.
 */
package com.garsavel.merchantassistant.net.inventory

import android.os.Parcel
import android.os.Parcelable
import com.garsavel.merchantassistant.net.response.DetailBean

data class GetInventoryRangeItemResponse(val RangeItem: String, val RangeItemName: String) :
    Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GetInventoryRangeItemResponse> = Creator()

        fun convert(detailBean: DetailBean): GetInventoryRangeItemResponse {
            return GetInventoryRangeItemResponse(detailBean.itemId, detailBean.itemName)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes RangeItem and then RangeItemName, so createFromParcel must read them back in this
     * same order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(RangeItem)
        dest.writeString(RangeItemName)
    }

    class Creator : Parcelable.Creator<GetInventoryRangeItemResponse> {
        override fun createFromParcel(parcel: Parcel): GetInventoryRangeItemResponse {
            // Arguments are evaluated left to right, so the first read fills RangeItem; !! throws
            // if the parcel holds a null string.
            return GetInventoryRangeItemResponse(parcel.readString()!!, parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<GetInventoryRangeItemResponse?> {
            return arrayOfNulls(size)
        }

    }

}
