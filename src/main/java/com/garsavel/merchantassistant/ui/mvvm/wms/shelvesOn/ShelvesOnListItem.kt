/*
 * Holds one list entry as 28 string-typed properties and lets Android pass it between components
 * through Parcelable. writeToParcel writes every property in declaration order, and CREATOR reads
 * them back in that same order into the constructor, so both lists must change together. equals
 * and hashCode are written out by hand over the same 28 properties. Two helpers turn the "1"-coded
 * flags into booleans.
 */
package com.garsavel.merchantassistant.ui.mvvm.wms.shelvesOn

import android.os.Parcel
import android.os.Parcelable

/**
 * Non-null String properties default to "", while locationId and the last three default to null.
 * freshFlag, putAwayQuantity, locationId and locationCode are var, so changing them alters equals
 * and hashCode; an instance must not be changed while it sits in a hashed set or map key.
 */
data class ShelvesOnListItem(
    val id: String = "",
    val goodsId: String = "",
    val itemId: String = "",
    val itemName: String = "",
    val itemSize: String? = "",
    val itemSubno: String = "",
    val receiveDate: String = "",
    val sheetId: String? = "",
    val sheetNo: String = "",
    val sheetType: String? = "",
    val sheetName: String? = "",
    val unitNo: String? = "",
    var freshFlag: String? = "", //生鲜标志 0 不是生鲜 1 生鲜 2 全部
    val storeId: String? = "",
    val storeCode: String = "",
    val deliveryBranchId: String? = "",
    val deliveryBranchCode: String = "",
    val storeName: String? = "", //门店名称
    var putAwayQuantity: String = "",
    var locationId: String? = null, //	建议货位id
    var locationCode: String? = "", //	建议货位
    val url: String? = "", //	图片url
    val productDate: String? = "", //	生产日期
    val urgentFlag: String? = "", //是否有紧急订单 0：否 1：是
    val isExistStockLocation: String? = "", //收货是否生成建议货位 0：没有 1 有
    //----------------------------------下面是app侧显示字段
    val unitName:String? = null,
    val receiveQuantity:String? = null,
    val unPutAwayQuantity:String? = null,
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ShelvesOnListItem> =
            object : Parcelable.Creator<ShelvesOnListItem> {
                // Reads the fields in the same order as writeToParcel writes them
                override fun createFromParcel(parcel: Parcel): ShelvesOnListItem {
                    // Arguments are positional and map to constructor parameters in declaration
                    // order. The !! sits exactly on the non-null positions (1–4, 6, 7, 9, 15, 17,
                    // 19), so reading a null string at any of those positions throws
                    // NullPointerException. Reading a nullable property back as null is allowed.
                    return ShelvesOnListItem(
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString(),
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString(),
                        parcel.readString()!!,
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString()!!,
                        parcel.readString(),
                        parcel.readString()!!,
                        parcel.readString(),
                        parcel.readString()!!,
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

                // Returns an array of the requested size with every slot null, as the framework
                // expects when it rebuilds typed arrays.
                override fun newArray(size: Int): Array<ShelvesOnListItem?> {
                    return arrayOfNulls(size)
                }
            }
    }

    /**
     * Only the exact string "1" gives true. Null, "", "0" or any other value give false.
     */
    fun viewUrgentFlag(): Boolean {
        return if (urgentFlag == "1") {
            true
        } else {
            false
        }
    }

    /**
     * Both codes must be "1". For example, urgentFlag "0" with isExistStockLocation "1" gives
     * false. Inside the body, the comparison reads the property of the same name, not this
     * function.
     */
    fun isExistStockLocation(): Boolean {
        return urgentFlag == "1"
                && isExistStockLocation == "1"
    }

    /**
     * Compares all 28 properties with ==, so null matches only null. An item with a "" field and
     * one with a null field in the same place are not equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ShelvesOnListItem) return false

        if (id != other.id) return false
        if (goodsId != other.goodsId) return false
        if (itemId != other.itemId) return false
        if (itemName != other.itemName) return false
        if (itemSize != other.itemSize) return false
        if (itemSubno != other.itemSubno) return false
        if (receiveDate != other.receiveDate) return false
        if (sheetId != other.sheetId) return false
        if (sheetNo != other.sheetNo) return false
        if (sheetType != other.sheetType) return false
        if (sheetName != other.sheetName) return false
        if (unitNo != other.unitNo) return false
        if (freshFlag != other.freshFlag) return false
        if (storeId != other.storeId) return false
        if (storeCode != other.storeCode) return false
        if (deliveryBranchId != other.deliveryBranchId) return false
        if (deliveryBranchCode != other.deliveryBranchCode) return false
        if (storeName != other.storeName) return false
        if (putAwayQuantity != other.putAwayQuantity) return false
        if (locationId != other.locationId) return false
        if (locationCode != other.locationCode) return false
        if (url != other.url) return false
        if (productDate != other.productDate) return false
        if (urgentFlag != other.urgentFlag) return false
        if (isExistStockLocation != other.isExistStockLocation) return false
        if (unitName != other.unitName) return false
        if (receiveQuantity != other.receiveQuantity) return false
        if (unPutAwayQuantity != other.unPutAwayQuantity) return false

        return true
    }

    /**
     * Folds each property's hash in declaration order with multiplier 31, and a null adds 0. Int
     * overflow wraps silently. It uses the same fields as equals, so equal items always hash
     * alike.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + goodsId.hashCode()
        result = 31 * result + itemId.hashCode()
        result = 31 * result + itemName.hashCode()
        result = 31 * result + (itemSize?.hashCode() ?: 0)
        result = 31 * result + itemSubno.hashCode()
        result = 31 * result + receiveDate.hashCode()
        result = 31 * result + (sheetId?.hashCode() ?: 0)
        result = 31 * result + sheetNo.hashCode()
        result = 31 * result + (sheetType?.hashCode() ?: 0)
        result = 31 * result + (sheetName?.hashCode() ?: 0)
        result = 31 * result + (unitNo?.hashCode() ?: 0)
        result = 31 * result + (freshFlag?.hashCode() ?: 0)
        result = 31 * result + (storeId?.hashCode() ?: 0)
        result = 31 * result + storeCode.hashCode()
        result = 31 * result + (deliveryBranchId?.hashCode() ?: 0)
        result = 31 * result + deliveryBranchCode.hashCode()
        result = 31 * result + (storeName?.hashCode() ?: 0)
        result = 31 * result + putAwayQuantity.hashCode()
        result = 31 * result + (locationId?.hashCode() ?: 0)
        result = 31 * result + (locationCode?.hashCode() ?: 0)
        result = 31 * result + (url?.hashCode() ?: 0)
        result = 31 * result + (productDate?.hashCode() ?: 0)
        result = 31 * result + (urgentFlag?.hashCode() ?: 0)
        result = 31 * result + (isExistStockLocation?.hashCode() ?: 0)
        result = 31 * result + (unitName?.hashCode() ?: 0)
        result = 31 * result + (receiveQuantity?.hashCode() ?: 0)
        result = 31 * result + (unPutAwayQuantity?.hashCode() ?: 0)
        return result
    }

    /**
     * 0 means the parcel carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The order here is the wire format that createFromParcel replays. A new property must be
     * added at the same position in both methods, and in equals and hashCode. writeString accepts
     * null for the nullable properties. flags is not used.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(goodsId)
        dest.writeString(itemId)
        dest.writeString(itemName)
        dest.writeString(itemSize)
        dest.writeString(itemSubno)
        dest.writeString(receiveDate)
        dest.writeString(sheetId)
        dest.writeString(sheetNo)
        dest.writeString(sheetType)
        dest.writeString(sheetName)
        dest.writeString(unitNo)
        dest.writeString(freshFlag)
        dest.writeString(storeId)
        dest.writeString(storeCode)
        dest.writeString(deliveryBranchId)
        dest.writeString(deliveryBranchCode)
        dest.writeString(storeName)
        dest.writeString(putAwayQuantity)
        dest.writeString(locationId)
        dest.writeString(locationCode)
        dest.writeString(url)
        dest.writeString(productDate)
        dest.writeString(urgentFlag)
        dest.writeString(isExistStockLocation)
        dest.writeString(unitName)
        dest.writeString(receiveQuantity)
        dest.writeString(unPutAwayQuantity)
    }
}
