/*
 * Identity defaults are read from AppHelper and UserSession at construction, so a default instance
 * holds those sources' values at that moment. Clerk code and phone start empty.
 */
package com.garsavel.merchantassistant.net.architecture.bean

import app.defaults.AppHelper
import io.reactivex.exceptions.UserSession

data class IdentityParam(
    var shopAdminId: String = AppHelper.getCustId(),//当前客户身份id
    var storeId: String = AppHelper.getShopCode(),//当前门店设备身份id
    var username: String = UserSession.getOperId(),//用户名称
    var clerkCode: String = "",//员工编码
    var phonenumber: String = "",//手机号
)
