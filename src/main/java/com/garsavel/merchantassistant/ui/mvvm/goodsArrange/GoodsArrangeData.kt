/*
 * Holds plain data shapes in one object: list and detail queries, their row types, a position, and
 * a save payload that pairs one ListItem with its DetailItem rows.
 */
package com.garsavel.merchantassistant.ui.mvvm.goodsArrange

import com.garsavel.merchantassistant.net.request.RowBaseReq
import java.io.Serializable

object GoodsArrangeData {
    data class GetList(
        val OperId: String = "",
        val BranchNo: String? = null,
        val begin_date: String = "",
        val end_date: String = ""
    )

    /**
     * Serializable, and its SheetNo and both flags are mutable; TransferFlag starts at "0" unless
     * one is given.
     */
    data class ListItem(
        val OperId: String = "",
        val BranchId: String = "",
        val OperDate: String = "",
        var SheetNo: String = "",
        var ApproveFlag: String = "",
        var TransferFlag: String = "0",
        val OperName: String = "",
        val BranchName: String = "",
    ) : Serializable

    data class GetDetail(
        val SheetNo: String = "",
        val OperId: String? = null
    )

    /**
     * Most quantity fields default to an empty string, but StockQty defaults to null, so readers
     * must handle both.
     */
    data class DetailItem(
        val ItemId: String = "",
        val ItemName: String = "",
        val ItemSubNo: String = "",
        var Facing: String? = "",
        var LayerNo: String? = "",
        var Deep: String? = "",
        var MinStockQty: String? = "",
        var MaxStockQty: String? = "",
        var SysStockQty: String? = "",
        var StockQty: String? = null,
        var ReturnQty: String = "",
        var BalanceQty: String = "",
        var SheetNo: String = "",
        var FlowId: Int = 0
    ) : Serializable

    data class Position(
        val Facing: String? = null,
        val LayerNo: String? = null,
        var Deep: String? = null,
        val MinStockQty: String? = null,
        val MaxStockQty: String? = null,
        val SysStockQty: String? = null
    )

    data class GetPosition(
        val BranchId: String = "",
        val ItemId: String = ""
    )

    /**
     * Both fields must be supplied; equals and hashCode compare only Master and Detail, not fields
     * inherited from RowBaseReq.
     */
    data class SaveArrange(
        val Master: ListItem,
        val Detail: MutableList<DetailItem>
    ) : RowBaseReq()

    data class TransferArrange(
        val SheetNo: String = "",
        val OperId: String = "",
        val TransferFlag: String = ""
    )
}
