/*
 * Holds a login result: codes, sign, timestamp and a non-null ShopMessageVO.
 */
package com.garsavel.merchantassistant.net.youshu.bean

data class LoginResp(
    val loginCode: String,
    val loginType: String,
    val shopMessageVO: ShopMessageVO,
    val sign: String,
    val timeStamp: String
)
