package com.garsavel.merchantassistant.net.request

import app.config.AppSettings

/**
 * @查询采购申请单(已作业) 请求参数
 * */
data class GetFreashPrBillPurchaseBillReq(
    //商品分类
    val itemclsno: String? = null,
    //	商品(提交审核传入）
    val itemno: String? = null,
    //采购组别ID（提交审核传入）
    val operid: String? = null,
    //表示从哪里进入的订单
    val prstatus: String? = null,
    //单据状态，0(状态:新增) ，1（状态：押单）
    val restatus: String? = null,
    //开单编号/单号
    val sheet_no: String? = null,
    //采购故事单编号 eg：sql中获取（WaveNo 例如 13）
    val waveno: String? = null,
    //采购约单批次编号sql中首月首日（ConBat）
    val CollectNo: String? = null,
    //供货商编号(配合单号使用)
    val SupNo: String? = null,
) : RowBaseReq() {
    //配送中心
    private val areaNo: String? = AppSettings.getSavedAreaNo()
}
