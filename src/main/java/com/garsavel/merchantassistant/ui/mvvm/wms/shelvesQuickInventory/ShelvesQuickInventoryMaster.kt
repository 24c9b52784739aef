/*
 * Passes one quick shelf-inventory sheet header, with its optional list of item lines, between
 * Android components by flattening it into a Parcel. writeToParcel writes the fourteen string
 * fields in declaration order and then the details list. Creator.createFromParcel reads them back
 * in exactly that order, so adding, removing or reordering a field means changing both sides
 * together. Each detail item is written and read through ShelvesInventoryGoodItem's own parcel
 * methods.
 */
package com.garsavel.merchantassistant.ui.mvvm.wms.shelvesQuickInventory

import android.os.Parcel
import android.os.Parcelable
import com.garsavel.merchantassistant.ui.mvvm.wms.shelvesInventory.ShelvesInventoryGoodItem

data class ShelvesQuickInventoryMaster(
    var branchId: String? = "",
    var branchCode: String = "",
    var branchName: String = "",
    var sheetNo: String = "",
    var sheetId: String? = "",
    var storeId: String? = "",
    var storeCode: String = "",
    var storeName: String = "",
    var status: String = "",
    var createTime: String = "",
    var creatorId: String = "",
    var creatorCode: String = "",
    var creatorName: String = "",
    var memo: String? = "",
    var details: List<ShelvesInventoryGoodItem>? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(branchId)
        parcel.writeString(branchCode)
        parcel.writeString(branchName)
        parcel.writeString(sheetNo)
        parcel.writeString(sheetId)
        parcel.writeString(storeId)
        parcel.writeString(storeCode)
        parcel.writeString(storeName)
        parcel.writeString(status)
        parcel.writeString(createTime)
        parcel.writeString(creatorId)
        parcel.writeString(creatorCode)
        parcel.writeString(creatorName)
        parcel.writeString(memo)
        // Presence flag (0 = null, 1 = present), then size, then each item
        val details = this.details
        // With no list only the 0 flag is written, so the reader reads no size after it; an empty
        // list instead writes 1 and size 0 and comes back as an empty list, not null.
        if (details == null) {
            parcel.writeInt(0)
            return
        }
        parcel.writeInt(1)
        parcel.writeInt(details.size)
        for (item in details) {
            // Items are written back to back, so the reader must consume each one fully before the
            // next; for 3 items the stream holds 1, 3, then three item blocks.
            item.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<ShelvesQuickInventoryMaster> {
        override fun createFromParcel(parcel: Parcel): ShelvesQuickInventoryMaster {
            val branchId = parcel.readString()
            // The !! on non-null fields throws if the parcel holds null here; writeToParcel writes
            // no null for these fields because their types are non-null.
            val branchCode = parcel.readString()!!
            val branchName = parcel.readString()!!
            val sheetNo = parcel.readString()!!
            val sheetId = parcel.readString()
            val storeId = parcel.readString()
            val storeCode = parcel.readString()!!
            val storeName = parcel.readString()!!
            val status = parcel.readString()!!
            val createTime = parcel.readString()!!
            val creatorId = parcel.readString()!!
            val creatorCode = parcel.readString()!!
            val creatorName = parcel.readString()!!
            val memo = parcel.readString()
            val details: ArrayList<ShelvesInventoryGoodItem>?
            if (parcel.readInt() == 0) {
                details = null
            } else {
                val size = parcel.readInt()
                // The capacity is preset to the size just read, so the list does not grow while it
                // is filled.
                details = ArrayList(size)
                repeat(size) {
                    details.add(ShelvesInventoryGoodItem.CREATOR.createFromParcel(parcel))
                }
            }
            return ShelvesQuickInventoryMaster(
                branchId, branchCode, branchName, sheetNo, sheetId, storeId, storeCode,
                storeName, status, createTime, creatorId, creatorCode, creatorName, memo, details
            )
        }

        override fun newArray(size: Int): Array<ShelvesQuickInventoryMaster?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ShelvesQuickInventoryMaster> = Creator()
    }
}
