package com.garsavel.merchantassistant.net.request

import json.JsonName

//单据列表
data class BillListItem(
    //修改标识
    @JsonName("CanModify") val canModify: String,
    //剩余收费
    @JsonName("NoPayAmount") var noPayAmount: String,
    @JsonName("DisAmount") var disAmount: String? = "0",
    @JsonName("PayAmount") var payAmount: String? = "0",
    @JsonName("OperDate") val operDate: String,
    //单据应收
    @JsonName("SheetAmount") var sheetAmount: String,
    @JsonName("SheetName") val sheetName: String,
    @JsonName("SheetNo") val sheetNo: String?,
    //单据类型
    @JsonName("SheetType") val sheetType: String? = "",
    @JsonName("OrderMan") val orderMan: String,
    @JsonName("OrderManName") val orderManName: String,
    @JsonName("BranchId") val branchId: String,
    @JsonName("BranchName") val branchName: String,
    @JsonName("VoucherNo") val voucherNo: String,
    @JsonName("Memo") val memo: String,
    @JsonName("ApproveFlag") val approveFlag: String,
    @JsonName("ReceiveStatus") val receiveStatus: String?,
    var isCheck: Boolean = false
)
