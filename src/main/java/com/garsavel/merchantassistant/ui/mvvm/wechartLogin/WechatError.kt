/*
 * Nullable error code and message fields inherited by response types such as GetAccessTokenResp.
 */
package com.garsavel.merchantassistant.ui.mvvm.wechartLogin

open class WechatError {
    var errcode: Int? = null
    var errmsg: String? = null
}
