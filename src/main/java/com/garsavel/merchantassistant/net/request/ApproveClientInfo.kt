package com.garsavel.merchantassistant.net.request

import app.defaults.AppHelper

/**
 * CustId and BranchNo are read from AppHelper at each construction unless passed; SettleType and
 * SettleDay default to null.
 */
data class ApproveClientInfo(


    val ApproveState : String,//审批状态
    val CustName : String, //客户名称
    val Address : String, //地址
    val LinkMan : String,//经营者
    val Telephone : String, //联系方式
    val RegionNo : String?, //所属地区
    val OrderMan : String?, //进货人
    val PifaPriceClass : String?, //批发价策略
    val TemplateNo : String?, //模板
    val CreditAmt : String?,  //额度
    val SettleType : String?=null,//结算周期
    val SettleDay : String?=null ,//天数
    val CustId : String = AppHelper.getCustId(),
    val BranchNo : String = AppHelper.getShopCode(),

)
