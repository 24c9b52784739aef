/*
 * Request body that binds a WeChat account to a staff login. It combines merchant ID, staff
 * number, name and password with the WeChat OpenId and avatar.
 */
package com.garsavel.merchantassistant.ui.mvvm.wechartLogin

import com.garsavel.merchantassistant.net.request.RowBaseReq

data class WxLoginYunShangBindRequest(
    val CustId: String, //   string    商户ID
    val BranchNo: String, //  string    员工工号
    val AccountName: String, //   string    员工姓名
    val Password: String, //  string    员工密码
    val OpenId: String,//string
    val WeiXinPhoto: String// string    微信头像
) : RowBaseReq()
