/*
 * Unwraps an HttpResultWeixi. On success it returns data. On a logout status it opens the login
 * page and throws. Otherwise it throws with errMsg, then msg, then a fixed text, whichever is
 * first non-null.
 */
@file:JvmName("DefaultHttpResultWeixiKt")

package com.garsavel.merchantassistant.net.httpResult

import com.garsavel.merchantassistant.R
import com.garsavel.merchantassistant.net.utils.ApiResultUtils
import com.garsavel.merchantassistant.util.ktExpand.getKMString

inline fun <T, EXT> HttpResultWeixi<T, EXT>.handlerResult(): T {
    if (HttpResultWeixi.isSucceed(this)) {
        return data
    }
    if (ApiResultUtils.isLogout(statusNo)) {
        ApiResultUtils.startLoginPage(getKMString(R.string.toast_relogin))
        // Throwing after opening the login page stops the caller from carrying on without data.
        throw Exception(getKMString(R.string.toast_relogin))
    }
    val errStr = errMsg ?: msg ?: "请求出错，请检查"
    throw Exception(errStr)
}
