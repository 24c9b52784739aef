package com.garsavel.merchantassistant.net.request

import app.defaults.AppHelper
import io.reactivex.exceptions.UserSession

/**
 * @name insertShelfInfo
 * @describe  货位详情请求参数
 */
data class InsertShelfInfoRequest(
        val BranchId:String?= AppHelper.getShopCode(), //门店编号
        val OperId:String= UserSession.getOperId(),  //操作人
        val ShelfNo:String,//货位编号
        val ItemNos:String,//商品编号数组
        val ItemSubNos:String//商品子编号数组
)
