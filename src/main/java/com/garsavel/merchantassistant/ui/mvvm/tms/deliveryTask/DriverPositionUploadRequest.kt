/*
 * Request holding id, operId, location and position strings on top of RowBaseReq, each defaulting
 * to empty.
 */
package com.garsavel.merchantassistant.ui.mvvm.tms.deliveryTask

import com.garsavel.merchantassistant.net.request.RowBaseReq

data class DriverPositionUploadRequest(
    var id: String = "",
    var operId: String = "", //操作id
    var location: String = "",
    var position: String = ""
) : RowBaseReq()
