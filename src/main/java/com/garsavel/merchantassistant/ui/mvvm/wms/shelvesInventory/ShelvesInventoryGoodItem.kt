/*
 * Carries one goods line of a shelves inventory, almost all of it as strings, and makes it
 * Parcelable by hand so it can travel in an Intent or Bundle. writeToParcel writes the twelve
 * fields in declaration order, and Creator reads them back by position in that same order, so the
 * two lists must always change together.
 */
package com.garsavel.merchantassistant.ui.mvvm.wms.shelvesInventory

import android.os.Parcel
import android.os.Parcelable

data class ShelvesInventoryGoodItem(
    val itemId: String = "", // 商品id
    val itemSubno: String = "", // 商品编号
    val itemName: String = "", // 商品名称

    val itemSize: String? = null, // 规格
    val unitFactor: String = "", // 换算率
    val locationCode: String? = "",
    val retailPrice: String = "", // 零售价
    val memo: String? = null, // 备注信息
    val unitNo: String = "", // 单位编号

    val qty: String? = "", // 商品数量
    val productDate: String? = "", // 生产日期
    val checkDate: String? = "",
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ShelvesInventoryGoodItem> = Creator()
    }

    class Creator : Parcelable.Creator<ShelvesInventoryGoodItem> {
        override fun createFromParcel(parcel: Parcel): ShelvesInventoryGoodItem {
            // Reads are positional: the third string becomes itemName because it was written
            // third. Non-null fields are asserted with !!, which holds because the writer only
            // ever stores non-null strings in those slots, while nullable fields are passed on as
            // read.
            return ShelvesInventoryGoodItem(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<ShelvesInventoryGoodItem?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.itemId)
        dest.writeString(this.itemSubno)
        dest.writeString(this.itemName)
        dest.writeString(this.itemSize)
        dest.writeString(this.unitFactor)
        dest.writeString(this.locationCode)
        dest.writeString(this.retailPrice)
        dest.writeString(this.memo)
        dest.writeString(this.unitNo)
        dest.writeString(this.qty)
        dest.writeString(this.productDate)
        dest.writeString(this.checkDate)
    }
}
