package com.garsavel.merchantassistant.net.request

import io.reactivex.exceptions.UserSession

/**
 * @获取发货仓库
 * */
data class GetFreashPrBillPsBranchReq(
    //配送中心
    private val OperId: String = UserSession.getOperId(),
) : RowBaseReq() {

}
