package com.garsavel.merchantassistant.net.request

import io.reactivex.exceptions.a_2

/**
 * OperId defaults to a_2.s(), evaluated again for each new instance. The generated equals ignores
 * fields from RowBaseReq.
 */
data class CommonClientReq(
    var    row_version:String,// string	增量行头
    var    OperId:String = a_2.s(),// string	员工ID
    val    CustomerList: String,// string	客户列表
    var BranchNo: String? = null,// 门店编号
):RowBaseReq()
