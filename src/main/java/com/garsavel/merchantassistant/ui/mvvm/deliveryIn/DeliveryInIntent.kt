/*
 * Describes the requests the delivery-in screen can make: load sheets by date range and branch
 * with optional item filters, search a given sheet list by key, or a data-less Default.
 */
package com.garsavel.merchantassistant.ui.mvvm.deliveryIn

import com.garsavel.merchantassistant.net.response.MasterBean

sealed class DeliveryInIntent {
    class GetDeliveryInList(
        val startDate: String,
        val endDate: String,
        val branchId: String?,
        val itemId: String? = null,
        val itemSubNo: String? = null,
    ) :
        DeliveryInIntent()

    class SearchSheetByKey(
        val key: String,
        val list: List<MasterBean>
    ) : DeliveryInIntent()

    object Default : DeliveryInIntent()
}
