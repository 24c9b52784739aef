package com.garsavel.merchantassistant.net.request

import app.defaults.AppHelper

//请求数据类
data class ProgramNameReq(
        val ProgramName: String = "km_balance.exe",
        val BranchNo:String = AppHelper.getShopCode()
)
