/*
 * Holds one replenishment item row and lets it pass between Android components as a Parcelable.
 * writeToParcel writes all 22 fields as strings in declaration order, and Creator.createFromParcel
 * reads them back by position in that same order, so the two lists must change together. CREATOR
 * exposes Creator to the framework, which finds it by that name.
 */
package com.garsavel.merchantassistant.ui.mvvm.wms.restock.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * 查询补货商品列表
 */
data class QueryReplenishItemListResponse(
    val id: String,
    val deliveryBranchCode: String?,
    val deliveryBranchId: String?,
    val deliveryBranchName: String?,
    val itemId: String?,
    val goodsId: String?,
    val itemName: String?,
    val itemSize: String?,
    val itemSubno: String?,
    val locationCode: String?,
    val pickingLocationCode: String? = null,
    val locationId: String?,
    val productDate: String?,
    val replenishDate: String?,
    val replenishQty: String?,
    val storeCode: String?,
    val storeId: String?,
    val storeName: String?,
    val unReplenishQty: String?,
    val unitName: String?,
    val urgentFlag: String?,
    val url: String?
) : Parcelable {

    /**
      是否显示加急标识
     */
    fun viewUrgentFlag():Boolean{
        // True only for the exact string "1"; null or any other value, such as "0" or " 1", gives
        // false.
        return urgentFlag =="1"
    }

    /**
     * This order is the parcel layout: parcels carry no field names, so each write must sit at the
     * same position as the matching constructor argument read in createFromParcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(deliveryBranchCode)
        parcel.writeString(deliveryBranchId)
        parcel.writeString(deliveryBranchName)
        parcel.writeString(itemId)
        parcel.writeString(goodsId)
        parcel.writeString(itemName)
        parcel.writeString(itemSize)
        parcel.writeString(itemSubno)
        parcel.writeString(locationCode)
        // pickingLocationCode is written between locationCode and locationId, matching its
        // constructor position even though it has a default value.
        parcel.writeString(pickingLocationCode)
        parcel.writeString(locationId)
        parcel.writeString(productDate)
        parcel.writeString(replenishDate)
        parcel.writeString(replenishQty)
        parcel.writeString(storeCode)
        parcel.writeString(storeId)
        parcel.writeString(storeName)
        parcel.writeString(unReplenishQty)
        parcel.writeString(unitName)
        parcel.writeString(urgentFlag)
        parcel.writeString(url)
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<QueryReplenishItemListResponse> {
        override fun createFromParcel(parcel: Parcel): QueryReplenishItemListResponse {
            // The first read uses !! because id is non-nullable, so a null id in the parcel throws
            // NullPointerException here; the other 21 reads may return null.
            return QueryReplenishItemListResponse(
                    parcel.readString()!!,
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()
            )
        }

        /**
         * Returns an array of nulls of the requested size.
         */
        override fun newArray(size: Int): Array<QueryReplenishItemListResponse?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<QueryReplenishItemListResponse> = Creator()
    }
}
