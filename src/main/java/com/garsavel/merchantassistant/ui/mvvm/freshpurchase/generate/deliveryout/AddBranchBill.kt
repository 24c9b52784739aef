/*
 * Adds a branch bill with customer flag "0", then reloads the order list.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.generate.deliveryout

import com.garsavel.merchantassistant.db.bean.BranchInfo

/**
 * 添加门店单据
 */
internal suspend fun addBranchBill(activity: GenerateDeliveryOutActivity, data: BranchInfo) {
    activity.viewModel.addNewFreashBill(activity.sheetNo, data.branchId, activity.waveNo, "0")
    // Set before reloading so the list scrolls to this branch.
    activity.targetScrollBranchNo = data.branchId
    activity.targetScrollCustFlag = "0"
    activity.loadFreshPurchasePsOrderList()
}
