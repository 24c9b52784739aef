/*
 * Groups the value types for outbound shelf work: Detail holds one goods line of a sheet, ListItem
 * one sheet header, TabState the counts and line lists a screen shows, and GetList, GetDetail,
 * UseTask and PutOff the request payloads. ListItem moves between Android components through
 * Parcel, writing and reading its 22 constructor properties in one fixed order, and lazily wraps
 * its status in Compose state. Request defaults read WMSConfig.defaultStoreBean when each object
 * is built, so the default store must be set before those requests are created. Quantities are
 * carried as decimal strings such as "50.000", not as numbers.
 */
package com.garsavel.merchantassistant.ui.mvvm.wms.shelvesOut

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import com.garsavel.merchantassistant.ui.mvvm.wms.WMSConfig
import java.io.Serializable

/**
 * Serves only as a namespace with no state of its own; every type is nested inside it.
 */
class ShelvesOutData {

    companion object {
        /**
         * The three records are built on first access and then reused. They share one sheetId and
         * sheetNo, so they form lines of a single sheet, and their status values are "0", "1" and
         * "0" in order.
         */
        val demoDetail: List<Detail> by lazy {
            // In the second and third entries the final unnamed argument fills
            // collectLocationCode, the 21st parameter. Kotlin allows this because every earlier
            // argument is named in declaration order. All later parameters take their defaults.
            listOf(
                Detail(
                    goodsId = 1750083187830399001,
                    id = 1762416268616765502,
                    itemId = "88010068",
                    itemName = "麦克斯一码多品二",
                    itemSize = "2",
                    itemSubno = "2999900035337",
                    lastInDate = "2024-03-05",
                    locationCode = "97000000",
                    pickingLocationCode = null,
                    locationId = "",
                    memo = "",
                    qty = "50.000",
                    sheetId = 1762416268176363615,
                    sheetNo = "RJ0000202402270003",
                    sourceQty = "50.000",
                    status = "0",
                    unitNo = "个",
                    unitFactor = "1.000",
                    stockUnitNo = "个",
                    productDate = "2024-03-05",
                    collectLocationCode = "A-01-12",
                ),
                Detail(
                    goodsId = 1750083187830399001,
                    id = 1762416268616765503,
                    itemId = "88010068",
                    itemName = "生鲜一码多品二",
                    itemSize = "2",
                    itemSubno = "0000781",
                    lastInDate = "2024-03-05",
                    locationCode = "97000000",
                    pickingLocationCode = null,
                    locationId = "",
                    memo = "",
                    qty = "50.000",
                    sheetId = 1762416268176363615,
                    sheetNo = "RJ0000202402270003",
                    sourceQty = "50.000",
                    status = "1",
                    unitNo = "个",
                    unitFactor = "1.000",
                    stockUnitNo = "个",
                    productDate = "2024-03-05",
                    "A-01-13",
                ),
                Detail(
                    goodsId = 1750083187830399001,
                    id = 1762416268616765504,
                    itemId = "88010068",
                    itemName = "黄鹤楼",
                    itemSize = "20支",
                    itemSubno = "2999900000015",
                    lastInDate = "2024-03-05",
                    locationCode = "97000000",
                    pickingLocationCode = null,
                    locationId = "",
                    memo = "",
                    qty = "50.000",
                    sheetId = 1762416268176363615,
                    sheetNo = "RJ0000202402270003",
                    sourceQty = "50.000",
                    status = "0",
                    unitNo = "个",
                    unitFactor = "1.000",
                    stockUnitNo = "个",
                    productDate = "2024-03-05",
                    "A-01-14",
                ),
            )
        }
    }

    /**
     * One goods line of a sheet, Serializable so it can be put in a Bundle or Intent extra.
     * locationCode, qty, status, the box fields and rePrint are var, so screens edit a line in
     * place, and callers that must keep the original should work on clone(). Every property after
     * collectLocationCode has a default of null or false, so construction sites that stop at
     * collectLocationCode, like demoDetail, still compile.
     */
    data class Detail(
        val goodsId: Long, // 商品Id
        val id: Long, // 明细id
        val itemId: String, // 商品编码
        val itemName: String, // 商品名称
        val itemSize: String?, // 商品规格
        val itemSubno: String, // 商品条码
        val lastInDate: String?, // 最近入库时间
        var locationCode: String?, // 商户的出货库位
        val pickingLocationCode: String? = null, //兼容区 出货库位
        val locationId: String?, // 商户的出货库位id
        val memo: String, // 备注
        var qty: String, // 货物数量
        val sheetId: Long, // 单id
        val sheetNo: String, // 单编码
        val sourceQty: String, // 原数量
        var status: String, // 状态
        val unitNo: String, // 商品单位
        val unitFactor: String,
        val stockUnitNo: String?, // 库存单位
        val productDate: String?, // 商品生成日期
        val collectLocationCode: String?, // 归集库位
        var boxSizeNo:String?=null,
        var boxUnitName:String?=null,
        var boxSortNo:String?=null,
        var rePrint:Boolean=false,
        val boxCode: String? = null, // 箱号
        val detailBoxCodeId: Long? = null, // 箱明细id
        val needAssistQty: String? = null, // 辅助数量
        val maxBoxCode: String? = null, // 任务当前最大箱号
        val deliveryTaskSheetNo: String? = null, // 配送任务单号
        val locationBalanceId: String? = null, // 库位库存id

    ) : Serializable{
        /**
         * Builds a new Detail from every constructor property passed by position, so the argument
         * order must match the declaration. Edits to the copy's var fields then leave this
         * instance untouched. A property later added to Detail with a default but not listed here
         * would silently take that default in the copy. References are shared, but every property
         * is a String, Long or Boolean, and none of these can be changed in place.
         */
        fun clone(): Detail {
            return Detail(
                goodsId , // 商品Id
                id , // 明细id
                itemId, // 商品编码
                itemName , // 商品名称
                itemSize, // 商品规格
                itemSubno, // 商品条码
                lastInDate, // 最近入库时间
                locationCode, // 商户的出货库位
                pickingLocationCode, // 兼容区 出货库位
                locationId, // 商户的出货库位id
                memo , // 备注
                qty, // 货物数量
                sheetId , // 单id
                sheetNo, // 单编码
                sourceQty, // 原数量
                status, // 状态
                unitNo, // 商品单位
                unitFactor, // 单位转换
                stockUnitNo, // 库存单位
                productDate, // 商品生成日期
                collectLocationCode, // 归集库位
                boxSizeNo,
                boxUnitName,
                boxSortNo,
                rePrint,
                boxCode,
                detailBoxCodeId,
                needAssistQty,
                maxBoxCode,
                deliveryTaskSheetNo,
                locationBalanceId)
        }
    }

    /**
     * One sheet header in the list, both Parcelable, through the hand-written constructor and
     * CREATOR, and Serializable. Only primary-constructor properties take part in equals,
     * hashCode, copy and parceling. isAllPiece is true only when pickType is "1"; null or any
     * other value gives false.
     */
    data class ListItem(
        val businessCode: String,
        val businessId: String?,
        var businessName: String?,
        val createTime: String,
        val memo: String?,
        val pickingPersonCode: String?,
        val pickingPersonId: String?,
        val pickingPersonName: String?,
        val sheetId: Long,
        val sheetNo: String,
        var status: String,
        val storeCode: String,
        val storeId: Long,
        val storeName: String,
        val pickingGroupId:String?,
        val pickingGroupCode:String?,
        val pickingGroupName:String?,
        var drawTime: String? = null,
        val approveTime: String? = null,
        val collectLocationCode: String?,
        val channel: String?,
        val pickType:String?=null
    ) : Parcelable,Serializable {
        /**
         * Declared outside the constructor, so a copy() or a ListItem rebuilt from a Parcel starts
         * with no state and seeds a fresh one from its own status.
         */
        private var _orderState: MutableState<String>? = null
        /**
         * The first call wraps the current status in mutableStateOf, and every later call returns
         * that same object. Assigning status afterwards does not update it: status "0" at the
         * first call gives state "0", and setting status to "2" later still leaves the state at
         * "0".
         */
        fun getOrderState(): MutableState<String> {
            if (_orderState == null) {
                _orderState = mutableStateOf(status)
            }
            // The !! cannot fail because the branch above has just assigned a value. It is needed
            // because Kotlin does not smart-cast a mutable property.
            return _orderState!!
        }

        //是否整件拣货
        fun isAllPiece():Boolean="1"== pickType

        /**
         * Reads the 22 values in exactly the order writeToParcel writes them; any difference in
         * order would put values into the wrong properties. The !! on businessCode, createTime,
         * sheetNo, status, storeCode and storeName throws NullPointerException if the parcel held
         * null in those slots, matching their non-null types.
         */
        constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readString(),
            parcel.readString(),
            parcel.readString()!!,
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readLong(),
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readLong(),
            parcel.readString()!!,
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString()
            ) {
        }

        /**
         * Nullable strings are written directly because Parcel.writeString accepts null and
         * readString gives it back as null. The two Longs use writeLong to pair with readLong in
         * the constructor.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(businessCode)
            parcel.writeString(businessId)
            parcel.writeString(businessName)
            parcel.writeString(createTime)
            parcel.writeString(memo)
            parcel.writeString(pickingPersonCode)
            parcel.writeString(pickingPersonId)
            parcel.writeString(pickingPersonName)
            parcel.writeLong(sheetId)
            parcel.writeString(sheetNo)
            parcel.writeString(status)
            parcel.writeString(storeCode)
            parcel.writeLong(storeId)
            parcel.writeString(storeName)
            parcel.writeString(pickingGroupId)
            parcel.writeString(pickingGroupCode)
            parcel.writeString(pickingGroupName)
            parcel.writeString(drawTime)
            parcel.writeString(approveTime)
            parcel.writeString(collectLocationCode)
            parcel.writeString(channel)
            parcel.writeString(pickType)
        }

        /**
         * Zero declares that the parcel carries no file descriptors.
         */
        override fun describeContents(): Int {
            return 0
        }

        companion object {
            const val STATUS_0 = "0"
            const val STATUS_1 = "1"
            const val STATUS_2 = "2"

            @JvmField
            val CREATOR = object : Parcelable.Creator<ListItem> {
                override fun createFromParcel(parcel: Parcel): ListItem {
                    return ListItem(parcel)
                }

                // Returns an array of nulls of the requested size, which the Parcel framework
                // fills when it reads a typed array.
                override fun newArray(size: Int): Array<ListItem?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }


    /**
     * Screen state for one tab: three counters, two flags and two line lists. Each default list is
     * a new instance per construction, but copy() shares the same MutableList between the old and
     * new TabState, so mutating one list changes both.
     */
    data class TabState(
        val totalCount: Int = 0,
        val noAuditedCount: Int = 0,
        val auditedCount: Int = 0,
        val enableSwipe: Boolean = false,
        val isPutOff: Boolean = false,
        val totalList: MutableList<Detail> = mutableListOf(),
        val filterList: MutableList<Detail> = mutableListOf(),
    )

    /**
     * Query for the sheet list. The four store and branch defaults are evaluated at each
     * construction. When defaultStoreBean is null, the ids stay null and the codes become "";
     * otherwise they take the bean's values. gatherOperId and gatherNo are var so they can be
     * filled in after construction.
     */
    data class GetList(
        val branchNo: String? = null,
        val beginDate: String? = null,
        val endDate: String? = null,
        val queryType: String? = null,
        val pickType:String?=null,
        var gatherOperId: String? = null,//归集操作用人ID
        var gatherNo: String? = null,//归集码
        val deliveryBranchId: String? = WMSConfig.defaultStoreBean?.deliveryBranchId,
        val deliveryBranchCode: String = WMSConfig.defaultStoreBean?.deliveryBranchCode ?: "",
        val storeId: String? = WMSConfig.defaultStoreBean?.storeId,
        val storeCode: String = WMSConfig.defaultStoreBean?.storeCode ?: ""
    )

    data class GetDetail(
        val sheetId: Long
    )

    /**
     * Request naming one sheet of one store. When deliveryBranchId is not passed, it comes from
     * the current default store bean, and it is null when none is set.
     */
    data class UseTask(
        val storeId: Long,
        val sheetId: Long,
        val deliveryBranchId: String? = WMSConfig.defaultStoreBean?.deliveryBranchId
    )

    /**
     * Request for one line: id and sheetId select it, and putOffQty is a decimal string like
     * Detail.qty. The collect and store fields are nullable vars, left null unless set after
     * construction.
     */
    data class PutOff(
        val id: Long,
        val sheetId: Long,
        val putOffQty: String,
        var collectLocationCode:String?=null,
        var collectNumber:String?=null,
        var collectLocationId:String?=null,
        var deliveryBranchId: String? = null,
        var storeId: String? = null
    )


}
