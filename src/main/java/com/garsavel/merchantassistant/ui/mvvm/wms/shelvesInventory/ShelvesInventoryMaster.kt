/*
 * Holds the header of a shelf inventory count sheet (branch, store, sheet numbers, status,
 * creator, memo) and its optional list of counted goods, and flattens it to and from an Android
 * Parcel by hand. writeToParcel writes the nineteen strings in constructor order, then the details
 * list; Creator.createFromParcel reads them back in that same order and passes them to the
 * constructor by position. Any field added, removed or reordered must change both methods
 * together, or every later value is read into the wrong field.
 */
package com.garsavel.merchantassistant.ui.mvvm.wms.shelvesInventory

import android.os.Parcel
import android.os.Parcelable

data class ShelvesInventoryMaster(
    /**
     * 	门店、库房	branchId	String
     */
    var branchId: String? = "",

    /**
     * 	门店编号	branchCode	String
     */
    var branchCode: String = "",

    /**
     * 	盘点库房	branchName	String
     */
    var branchName: String = "",

    /**
     * 	单号	sheetNo	String
     */
    var sheetNo: String = "",

    /**
     * 	单号GUID	sheetId	String
     */
    var sheetId: String? = "",

    /**
     * 	来源计划单GUID	checkPlanSheetId	String
     */
    var checkPlanSheetId: String? = "",

    /**
     * 	来源计划单单号	checkPlanSheetNo	String
     */
    var checkPlanSheetNo: String = "",

    /**
     * 	盘点点	storeId	String
     */
    var storeId: String? = "",

    /**
     * 	盘点点编号	storeCode	String
     */
    var storeCode: String = "",

    /**
     * 	盘点点	storeName	String
     */
    var storeName: String = "",

    /**
     * 	单据状态	status	String
     */
    var status: String = "",

    /**
     * 	盘点范围	checkRange	String
     */
    var checkRange: String = "",

    /**
     * 	盘点范围描述	checkRangeDescribe	String
     */
    var checkRangeDescribe: String = "",

    /**
     * 	单据日期	createTime	String
     */
    var createTime: String = "",

    /**
     * 	制单人	creatorId	String
     */
    var creatorId: String = "",

    /**
     * 	制单人编号	creatorCode	String
     */
    var creatorCode: String = "",

    /**
     * 	制单人姓名	creatorName	String
     */
    var creatorName: String = "",

    /**
     * 	是否需要重新盘点	recheckFlag	String
     */
    var recheckFlag: String = "",

    /**
     * 	备注	memo	String
     */

    var memo: String? = "",

    /**
     * 	单据明细	details	List
     */

    var details: MutableList<ShelvesInventoryGoodItem>? = null,

    ) : Parcelable {
    /**
     * Returns 0 because no field holds a file descriptor or other special object.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order here is the exact order createFromParcel reads, since a Parcel has no field
     * names, only position.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {

        dest.writeString(branchId)
        dest.writeString(branchCode)
        dest.writeString(branchName)
        dest.writeString(sheetNo)
        dest.writeString(sheetId)
        dest.writeString(checkPlanSheetId)
        dest.writeString(checkPlanSheetNo)
        dest.writeString(storeId)
        dest.writeString(storeCode)
        dest.writeString(storeName)
        dest.writeString(status)
        dest.writeString(checkRange)
        dest.writeString(checkRangeDescribe)
        dest.writeString(createTime)
        dest.writeString(creatorId)
        dest.writeString(creatorCode)
        dest.writeString(creatorName)
        dest.writeString(recheckFlag)
        dest.writeString(memo)
        // A leading flag int keeps null apart from an empty list: null writes 0, an empty list
        // writes 1 then a size of 0 and is read back as an empty ArrayList.
        if (details == null) {

            dest.writeInt(0)
        } else {

            dest.writeInt(1)
            dest.writeInt(details!!.size)
            // Each item writes its own fields inline, so reading back depends on
            // ShelvesInventoryGoodItem.CREATOR consuming exactly what its writeToParcel produced.
            details!!.forEach { it.writeToParcel(dest, flags) }
        }

    }

    class Creator : Parcelable.Creator<ShelvesInventoryMaster> {
        override fun createFromParcel(parcel: Parcel): ShelvesInventoryMaster {
            // Fields typed as non-null String use !! on readString, because writeToParcel wrote a
            // non-null value into those slots; the nullable fields are read as they are.
            return ShelvesInventoryMaster(
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                if (parcel.readInt() == 0) null else {
                    // For three goods the stream holds 1, then 3, then three item records, and
                    // this loop reads three items back.
                    val size = parcel.readInt()
                    val checkItem = ArrayList<ShelvesInventoryGoodItem>(size)
                    for (i in 0 until size) {
                        checkItem.add(ShelvesInventoryGoodItem.CREATOR.createFromParcel(parcel))
                    }
                    checkItem
                },
            )
        }

        override fun newArray(size: Int): Array<ShelvesInventoryMaster?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ShelvesInventoryMaster> = Creator()
    }
}
