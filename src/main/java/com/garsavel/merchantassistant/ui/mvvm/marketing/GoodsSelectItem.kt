/*
 * A Parcelable value holding a goods id, a class id and a nullable delete flag, so a selection can
 * be passed between Android components. writeToParcel and CREATOR must read and write fields in
 * the same order, and the nullable flag is encoded as a presence int followed by its value.
 */
package com.garsavel.merchantassistant.ui.mvvm.marketing

import android.os.Parcel
import android.os.Parcelable

/**
 * 商品选择项
 */
data class GoodsSelectItem constructor(
    val itemId: String,//id
    val itemClsId: String,//类型id
    var deleteType: Boolean? = false//是否删除
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<GoodsSelectItem> {
        override fun createFromParcel(parcel: Parcel): GoodsSelectItem {
            // Reads in write order: two strings, then a presence int. If that int is 0 the flag is
            // null; otherwise a second int is read as the boolean.
            return GoodsSelectItem(
                parcel.readString()!!,
                parcel.readString()!!,
                if (parcel.readInt() == 0) null else parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<GoodsSelectItem?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Two items are equal only when all three fields match, and a null flag differs from false.
     * Objects of other types fall back to identity.
     */
    override fun equals(other: Any?): Boolean {
        return if (other == null) {
            false
        } else if (other is GoodsSelectItem) {
            if (this.itemId != other.itemId) {
                return false
            } else if (this.itemClsId != other.itemClsId) {
                return false
            } else if (this.deleteType != other.deleteType) {
                return false
            } else {
                return true
            }
        } else {
            super.equals(other)
        }
    }


    override fun toString(): String {
        return "GoodsSelectItem(itemId=$itemId" + ", itemClsId=$itemClsId" + ", deleteType=$deleteType)"
    }

    /**
     * Combines the same three fields as equals with the multiplier 31, and a null flag counts as
     * 0. Equal items therefore hash equally.
     */
    override fun hashCode(): Int {
        var result = itemId.hashCode()
        result = 31 * result + itemClsId.hashCode()
        result = 31 * result + (deleteType?.hashCode() ?: 0)
        return result
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(itemId)
        parcel.writeString(itemClsId)
        // 先写是否为空的标记，再写值
        val deleteType = this.deleteType
        // A null flag writes a single 0 and nothing more, which is why the reader checks the
        // presence int first.
        if (deleteType == null) {
            parcel.writeInt(0)
            return
        }
        parcel.writeInt(1)
        parcel.writeInt(if (deleteType) 1 else 0)
    }
}
