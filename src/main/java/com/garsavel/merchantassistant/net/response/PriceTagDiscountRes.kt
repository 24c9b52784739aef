package com.garsavel.merchantassistant.net.response

/**
 * Every field lacks a default, so all must be supplied; only DiscountMode can change afterwards.
 */
data class PriceTagDiscountRes(
    //订单编号
    val SheetNo: String,

    //机构编号
    val BranchNo: String,

    //机构名称
    val BranchName: String,

    //制单人编号
    val OperId: String,

    //制单人名称
    val OperName: String,

    //制单日期
    val OperDate: String,

    //商品金额
    val TotalAmount: String,

    //优惠金额
    val DisAmount: String,

    //备注信息
    val Memo: String,

    //活动
    var DiscountMode: String

)
