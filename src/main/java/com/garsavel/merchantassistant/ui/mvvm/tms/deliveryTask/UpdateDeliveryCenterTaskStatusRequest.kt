package com.garsavel.merchantassistant.ui.mvvm.tms.deliveryTask

import com.garsavel.merchantassistant.net.request.RowBaseReq

/**
 * UpdateDeliveryCenterTaskStatusRequest — payload for updating the status of a center task.
 */
data class UpdateDeliveryCenterTaskStatusRequest(
    var id: String = "",
    var status: String = "",
    var location: String = "",
    var position: String = "",
    var operId: String = ""
) : RowBaseReq()
