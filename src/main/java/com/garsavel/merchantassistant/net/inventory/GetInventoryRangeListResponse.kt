/*
 * Holds one inventory range as four strings and is Parcelable, so it can be put into Intents or
 * Bundles. writeToParcel and Creator must use the same field order.
 */
package com.garsavel.merchantassistant.net.inventory

import android.os.Parcel
import android.os.Parcelable

data class GetInventoryRangeListResponse(
    val OperRange: String,
    val OperRangeName: String,
    val ItemList: String,
    val ItemFlag: String
) : Parcelable {
    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<GetInventoryRangeListResponse> = Creator()

    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(OperRange)
        dest.writeString(OperRangeName)
        dest.writeString(ItemList)
        dest.writeString(ItemFlag)
    }

    class Creator : Parcelable.Creator<GetInventoryRangeListResponse> {
        /**
         * Reads values in constructor order. A null string in the parcel makes !! throw
         * NullPointerException.
         */
        override fun createFromParcel(parcel: Parcel): GetInventoryRangeListResponse {
            return GetInventoryRangeListResponse(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<GetInventoryRangeListResponse?> {
            return arrayOfNulls(size)
        }


    }
}
