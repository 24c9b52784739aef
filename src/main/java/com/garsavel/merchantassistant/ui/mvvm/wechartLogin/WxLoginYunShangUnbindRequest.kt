/*
 * Request body for unbinding. It names the staff member by merchant ID, staff number and nickname,
 * together with the WeChat OpenId.
 */
package com.garsavel.merchantassistant.ui.mvvm.wechartLogin

import com.garsavel.merchantassistant.net.request.RowBaseReq

data class WxLoginYunShangUnbindRequest(
    val AccountName: String, //  string    昵称
    val CustId: String,  //  string    商户ID
    val BranchNo: String,  //  string    员工工号
    val OpenId: String // string     微信唯一识别码
) : RowBaseReq()
