/*
 * Adds a customer bill with flag "1", reusing the branch fields as scroll target.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.generate.deliveryout

import com.garsavel.merchantassistant.db.bean.ClientInfo

/**
 * 添加客户单据
 */
internal suspend fun addClientBill(activity: GenerateDeliveryOutActivity, data: ClientInfo) {
    activity.viewModel.addNewFreashBill(activity.sheetNo, data.custId, activity.waveNo, "1")
    activity.targetScrollBranchNo = data.custId
    activity.targetScrollCustFlag = "1"
    // Reloads after the target is set, so a scroll after the load can find it.
    activity.loadFreshPurchasePsOrderList()
}
