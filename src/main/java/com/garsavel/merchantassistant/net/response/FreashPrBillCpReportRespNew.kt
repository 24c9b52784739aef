/*
 * Models a report response read by Gson, with six lists, each taken from its DATA_n key or, as an
 * alternate, from its named key. OrderList turns its comma-joined sheet numbers into a list.
 */
package com.garsavel.merchantassistant.net.response

import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.generate.instorage.GoodsBean
import com.google.gson.annotations.SerializedName

/**
 * Only wholesaleList is declared nullable, but Gson fills fields by reflection, so the other five
 * can still end up null when their key is absent.
 */
data class FreashPrBillCpReportRespNew(
    @SerializedName( value = "DATA_1",alternate = ["purchaseDeliveryInfo"]) val purchaseDeliveryInfo: List<PurchaseDeliveryInfo>,
    @SerializedName( value = "DATA_2",alternate = ["purchaseList"]) val purchaseList: List<OrderList>,
    @SerializedName( value = "DATA_3",alternate = ["inStorageList"]) val inStorageList: List<OrderList>,
    @SerializedName( value = "DATA_4",alternate = ["deliveryList"]) val deliveryList: List<OrderList>,
    @SerializedName( value = "DATA_5",alternate = ["purchaseDeliveryList"])  val purchaseDeliveryList: List<PurchaseDelivery>,
    @SerializedName( value = "DATA_6",alternate = ["wholesaleList"]) val wholesaleList: List<OrderList>?
){


    data class PurchaseDeliveryInfo(
        val OperDate: String? = null,
        val SheetNo: String? = null,
        val PrOperName: String? = null,
        val PiOperName: String? = null,
        val PsOperName: String? = null,
        val ItemPrCount: String? = null,
        val PrCount: String? = null,
        val PiCount: String? = null,
        val PsCount: String? = null
    )


    data class OrderList(
        val BillCount: Int = 0,
        val SheetNos: String ? = null
    ) {
        fun toList(): List<String> {
            // A null SheetNos gives an empty list. Otherwise split keeps empty and untrimmed
            // pieces, so "A,,B" gives three entries and "A, B" gives "A" and " B".
            return if (SheetNos != null) SheetNos.split(',') else mutableListOf()
        }
    }

    /**
     * Adds only YDeliverQty, kept as a string, to what GoodsBean holds.
     */
    class PurchaseDelivery(val YDeliverQty: String? = null) :
        GoodsBean()
}
