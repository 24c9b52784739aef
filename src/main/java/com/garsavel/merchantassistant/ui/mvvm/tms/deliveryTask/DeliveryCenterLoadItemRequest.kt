/*
 * Request data for a delivery-center load: one task id, the operator and its list of
 * DeliveryLoadItem entries, on top of RowBaseReq.
 */
package com.garsavel.merchantassistant.ui.mvvm.tms.deliveryTask

import com.garsavel.merchantassistant.net.request.RowBaseReq

data class DeliveryCenterLoadItemRequest(
    var id: String = "",            //任务Id

    var operId: String = "",

    var details: List<DeliveryLoadItem> = listOf() ,  //装单列表

    ) : RowBaseReq() {

}
