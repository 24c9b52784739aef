package com.garsavel.merchantassistant.net.request

import com.google.gson.annotations.SerializedName

//单据列表
data class BillListItem(
    //修改标识
    @SerializedName("CanModify") val canModify: String,
    //剩余收费
    @SerializedName("NoPayAmount") var noPayAmount: String,
    @SerializedName("DisAmount") var disAmount: String? = "0",
    @SerializedName("PayAmount") var payAmount: String? = "0",
    @SerializedName("OperDate") val operDate: String,
    //单据应收
    @SerializedName("SheetAmount") var sheetAmount: String,
    @SerializedName("SheetName") val sheetName: String,
    @SerializedName("SheetNo") val sheetNo: String?,
    //单据类型
    @SerializedName("SheetType") val sheetType: String? = "",
    @SerializedName("OrderMan") val orderMan: String,
    @SerializedName("OrderManName") val orderManName: String,
    @SerializedName("BranchId") val branchId: String,
    @SerializedName("BranchName") val branchName: String,
    @SerializedName("VoucherNo") val voucherNo: String,
    @SerializedName("Memo") val memo: String,
    @SerializedName("ApproveFlag") val approveFlag: String,
    @SerializedName("ReceiveStatus") val receiveStatus: String?,
    var isCheck: Boolean = false
)
