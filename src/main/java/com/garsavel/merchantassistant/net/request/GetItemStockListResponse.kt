/*
 * A branch list entry with a number and a name, made Parcelable so it can travel in Android
 * bundles and intents.
 */
package com.garsavel.merchantassistant.net.request

import android.os.Parcel
import android.os.Parcelable

/**
 * @description：分店列表数据
 */
data class GetItemStockListResponse(
    val BranchNo: String,
    val BranchName: String
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The number is written before the name, and createFromParcel reads them back in that
        // order.
        dest.writeString(BranchNo)
        dest.writeString(BranchName)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<GetItemStockListResponse> {
            override fun createFromParcel(parcel: Parcel): GetItemStockListResponse {
                // The !! holds for parcels written by writeToParcel, because both fields are
                // non-null.
                return GetItemStockListResponse(parcel.readString()!!, parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<GetItemStockListResponse?> {
                return arrayOfNulls(size)
            }
        }
    }
}
