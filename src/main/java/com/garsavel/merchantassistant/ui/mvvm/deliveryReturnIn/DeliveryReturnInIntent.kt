/*
 * Requests that can be issued: load sheets for a start and end date and a possibly null branch id,
 * filter a given list by a key, or a Default no-op.
 */
package com.garsavel.merchantassistant.ui.mvvm.deliveryReturnIn

import com.garsavel.merchantassistant.net.response.MasterBean

sealed class DeliveryReturnInIntent {
    class GetDeliveryReturnInList(val startDate: String, val endDate: String, val branchId: String?) :
        DeliveryReturnInIntent()

    class SearchSheetByKey(val key: String, val list: List<MasterBean>): DeliveryReturnInIntent()

    object Default : DeliveryReturnInIntent()

}
