/*
 * Carries one carton line item as a string-typed record and turns it into a DetailBean, copying
 * every field straight across except the unit factor, which is parsed into a number.
 */
package com.garsavel.merchantassistant.net.response

import com.garsavel.device.util.DoubleUtils

/**
 * 纸箱详情
 */
data class CardBoardGoodInfo(val BranchId :String,
                             val BranchName :String,
                             val ItemName :String,
                             val ItemId :String,
                             val ItemSubno :String,
                             val ItemSize :String,
                             val ActuralQty :String,
                             val CardBoardNo :String,
                             val PBranchId :String,
                             val PBranchName :String,
                             val OldFlowId :String,
                             val UnitNo :String, //  单位编号
                             val UnitFactor :String,
) {
    /**
     * Builds a new DetailBean on each call and fills it through apply, leaving this record itself
     * untouched.
     */
    fun toDetailBean(): DetailBean {
        return DetailBean().apply {
            this.oldFlowId = OldFlowId
            this.branchId = BranchId
            this.branchName = BranchName
            this.itemId = ItemId
            this.itemName = ItemName
            this.itemSubno = ItemSubno
            this.unitNo = UnitNo
            this.acturalQty = ActuralQty
            // Both quantity fields take the same ActuralQty, so the new bean starts with its
            // current and original quantities equal.
            this.originalQty = ActuralQty
            this.cardBoardNo = CardBoardNo
            this.itemSize = ItemSize
            // UnitFactor is the only field converted rather than copied; DoubleUtils.valueOf turns
            // its text into a number.
            this.unitFactor = DoubleUtils.valueOf(UnitFactor)
        }
    }
}
