/*
 * Identifies one finished sorting order by order number, delivery number and optional picking
 * number, and fills in the current operator when none is given.
 */
package com.garsavel.merchantassistant.ui.mvvm.entity

import io.reactivex.exceptions.UserSession

data class FinishSortOrderQty(
    var SheetNo: String,           //订单编号
    var PsSheetNo: String,    //配送单号
    var GatherId: String?,                //拣货单号
    var OperId: String = UserSession.getOperId()

) {
    /**
     * Two instances match only when all four fields are equal, and a null GatherId matches only
     * another null.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FinishSortOrderQty) return false

        if (SheetNo != other.SheetNo) return false
        if (PsSheetNo != other.PsSheetNo) return false
        if (GatherId != other.GatherId) return false
        if (OperId != other.OperId) return false

        return true
    }

    override fun hashCode(): Int {
        var result = SheetNo.hashCode()
        result = 31 * result + PsSheetNo.hashCode()
        // A null GatherId adds 0, which keeps hash codes consistent with equals.
        result = 31 * result + (GatherId?.hashCode() ?: 0)
        result = 31 * result + OperId.hashCode()
        return result
    }
}
