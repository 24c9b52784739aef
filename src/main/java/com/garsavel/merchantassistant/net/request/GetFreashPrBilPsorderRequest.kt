package com.garsavel.merchantassistant.net.request

/**
 * @查询采购申请单 请求参数
 * */
data class GetFreashPrBilPsorderRequest(
    //开单编号/单号
    val sheet_no: String?,
    //采购组别ID（提交审核传入）
    val operid: String?,
    val waveno: String?,
    //配送中心
    val branchno: String?,
    //是否审核中心（1： 显示） 0 只显示自己的申请单
    val custFlag: String?,
    //品类编号用于采购助理(0:未选中 1：选中）
    val itemclsno: String? = null,
    //采购约单批次编号sql中首月首日（ConBat）
    val CollectNo: String? =null,
    //供货商编号(配合单号使用)
    val SupNo: String? = null,
)
