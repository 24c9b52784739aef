package com.garsavel.merchantassistant.net.request

/**
 * @获取申请用货门店
 * */
class GetFreashPrBillBranchReq(
    //公司编号
    private val BranchNo: String,
    //开始时间
    private val StartDate: String,
    //结束时间
    private val EndDate: String
) :
    RowBaseReq() {
}
