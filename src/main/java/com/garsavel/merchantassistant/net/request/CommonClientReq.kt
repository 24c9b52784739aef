package com.garsavel.merchantassistant.net.request

import io.reactivex.exceptions.UserSession

/**
 * OperId defaults to UserSession.getOperId(), evaluated again for each new instance. The generated equals ignores
 * fields from RowBaseReq.
 */
data class CommonClientReq(
    var    row_version:String,// string	增量行头
    var    OperId:String = UserSession.getOperId(),// string	员工ID
    val    CustomerList: String,// string	客户列表
    var BranchNo: String? = null,// 门店编号
):RowBaseReq()
