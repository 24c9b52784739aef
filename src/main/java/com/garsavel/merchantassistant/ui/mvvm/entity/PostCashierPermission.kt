package com.garsavel.merchantassistant.ui.mvvm.entity

/**
 * @Desc: 提交收银员信息
 */
data class PostCashierPermission(
    val CashierGrant:String,
    val LimitQty:String,
    val DctLimitedGrant:String,
    val ZbZherangGrantAmt:String,
    val LoginBranchs:String,
    val ZbZherangGrantRate:String? = null)
