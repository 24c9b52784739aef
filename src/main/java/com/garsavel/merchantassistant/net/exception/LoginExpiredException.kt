/*
 * Exception whose message is the result's Message, or the relogin string when the result or
 * Message is null.
 */
package com.garsavel.merchantassistant.net.exception

import com.garsavel.merchantassistant.R
import com.garsavel.merchantassistant.net.httpResult.HttpResult
import com.garsavel.merchantassistant.util.ktExpand.getKMString

class LoginExpiredException(
    httpResult: HttpResult<*>? = null,
) : Exception(httpResult?.Message ?: getKMString(R.string.toast_relogin))
