/*
 * Request body for uploading a delivery exception: identifiers, exception type and severity, time
 * and place, operator, memo and a list of images, all defaulting to empty, extending RowBaseReq.
 */
package com.garsavel.merchantassistant.ui.mvvm.tms.deliveryTask

import com.garsavel.merchantassistant.net.request.RowBaseReq

data class UploadExceptionRequest(
    var id: String = "",
    var detailId: String? = "",
    var exceptionType: String = "",
    var exceptionTypeName: String = "",
    var exceptionSeverity: String = "",
    var incidentTime: String = "",
    var location: String = "",
    var position: String = "",
    var operId: String = "",
    var memo: String = "",
    var imgUrl: List<ImgUrl> = listOf()
) : RowBaseReq()
