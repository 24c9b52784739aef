package com.garsavel.merchantassistant.net.request

/**
 * 保存常用功能
 */
//id    项目_id
//custId    商家编号
//userNo    用户编号
//imei    登陆设备标识
//userFunctionStr    按顺序传入
data class SaveUserFunctionsRequest (
    val id:Int,
    val custId:String,
    val userNo:String,
    val imei:String,
    val userFunctionStr:String
)
