/*
 * Work order save request: one master record plus product and material detail lists, both typed as
 * DetailBean, extending RowBaseReq.
 */
package com.garsavel.merchantassistant.net.request

import com.garsavel.merchantassistant.net.response.DetailBean
import com.garsavel.merchantassistant.net.response.MasterBean

data class SaveWorkOrderReq (
    val Product:List<DetailBean>,
    val Material:List<DetailBean>,
    val Master:MasterBean
): RowBaseReq()
