package com.garsavel.merchantassistant.net.request

import io.reactivex.exceptions.a_2

/**
 * @获取发货仓库
 * */
data class GetFreashPrBillPsBranchReq(
    //配送中心
    private val OperId: String = a_2.s(),
) : RowBaseReq() {

}
