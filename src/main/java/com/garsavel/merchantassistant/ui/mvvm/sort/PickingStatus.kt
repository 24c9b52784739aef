/*
 * Names three picking states and derives one for a SortOrderDetail from the fjQty of its
 * branchSortOrderDetails.
 */
package com.garsavel.merchantassistant.ui.mvvm.sort

import com.garsavel.merchantassistant.ui.mvvm.entity.SortOrderDetail
import calc.parseDoubleSafe

/**
 * 拣货状态
 */
enum class PickingStatus {
    /**
     * 全部拣货
     */
    ALL_PICKED,

    /**
     * 未拣货
     */
    NOT_PICKED,

    /**
     * 部分拣货
     */
    PARTIAL_PICKED
}

val SortOrderDetail.pickingStatus: PickingStatus
    get() {
        val list = this.branchSortOrderDetails
        if (list == null) {
            return PickingStatus.NOT_PICKED
        } else {
            if (list.isEmpty()) {
                return PickingStatus.NOT_PICKED
            } else {
                // A row counts as picked when fjQty parses above 0, otherwise as unpicked. For
                // example, fjQty values 2 and 0 set both flags and give PARTIAL_PICKED, while a
                // null or empty list gives NOT_PICKED.
                var hasSelect = false
                var hasNonSelect = false
                list.forEach { item ->
                    if (item.fjQty.parseDoubleSafe() > 0.0) {
                        hasSelect = true
                    } else {
                        hasNonSelect = true
                    }
                }
                if (hasSelect && !hasNonSelect) {
                    return PickingStatus.ALL_PICKED
                } else if (!hasSelect && hasNonSelect) {
                    return PickingStatus.NOT_PICKED
                } else {
                    return PickingStatus.PARTIAL_PICKED
                }
            }
        }
    }
