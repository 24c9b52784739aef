/*
 * Holds a card category and user id; clerk and store codes default to null.
 */
package com.garsavel.merchantassistant.net.request

data class YSQueryRechargeRuleReq(
    val cardCategory:Int,
    val userId:Long,
    val clerkCode:String?=null,
    val storeCode:String?=null
)
