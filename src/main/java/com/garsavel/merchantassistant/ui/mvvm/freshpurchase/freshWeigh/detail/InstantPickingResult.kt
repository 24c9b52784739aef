/*
 * Holds the outcome of one picking operation as read-only properties: the operation, the refreshed
 * list and optional row, three flags and a snapshot.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.freshWeigh.detail

import com.garsavel.merchantassistant.net.request.UpdateFreashPrBillBranchDetailReq

data class InstantPickingResult(
    val operation: FreshPickingOperation,
    val refreshedList: List<UpdateFreashPrBillBranchDetailReq.PsDetail>,
    val refreshedItem: UpdateFreashPrBillBranchDetailReq.PsDetail?,
    val deliverQtyMismatch: Boolean,
    val shouldPrint: Boolean,
    val shouldGoNext: Boolean,
    val snapshot: InstantPickingSnapshot
)
