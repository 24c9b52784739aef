package com.garsavel.merchantassistant.ui.mvvm.tms.deliveryTask

import com.garsavel.merchantassistant.net.request.RowBaseReq

/**
 * UpdateBranchTaskStatusRequest - payload for updating the status of a branch task.
 */
data class UpdateBranchTaskStatusRequest(
    var detailId: String = "",
    var status: String = "",
    var location: String = "",
    var position: String = "",
    var operId: String = ""
) : RowBaseReq()
