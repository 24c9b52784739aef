/*
 * Token response fields, all nullable; the inherited errcode and errmsg carry failure details.
 */
package com.garsavel.merchantassistant.ui.mvvm.wechartLogin

data class GetAccessTokenResp(
    val access_token: String?,
    val expires_in: Int?,
    val refresh_token: String?,
    val openid: String?,
    val scope: String?,
    val unionid: String?
) : WechatError()
