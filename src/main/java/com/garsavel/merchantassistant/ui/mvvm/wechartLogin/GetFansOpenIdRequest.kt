/*
 * Request carrying a union id, built on the shared RowBaseReq base.
 */
package com.garsavel.merchantassistant.ui.mvvm.wechartLogin

import com.garsavel.merchantassistant.net.request.RowBaseReq

data class GetFansOpenIdRequest(
    val UnionId:String
):RowBaseReq()
