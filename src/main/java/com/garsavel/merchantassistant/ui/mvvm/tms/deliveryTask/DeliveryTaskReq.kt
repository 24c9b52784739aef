/*
 * Request pairing a task id with an operator id; both default empty.
 */
package com.garsavel.merchantassistant.ui.mvvm.tms.deliveryTask

import com.garsavel.merchantassistant.net.request.RowBaseReq

data class DeliveryTaskReq(
    var id: String = "",
    var operId: String = ""
) : RowBaseReq()
