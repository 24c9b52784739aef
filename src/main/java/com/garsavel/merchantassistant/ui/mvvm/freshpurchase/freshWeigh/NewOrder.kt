/*
 * Wraps a replaceable list of bill-check responses so they can be passed around as one value.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.freshWeigh

import com.garsavel.merchantassistant.net.response.GetfreashPrBillCheckNewRequestBillResponse

data class NewOrder(
    var sheetList: List<GetfreashPrBillCheckNewRequestBillResponse>
)
