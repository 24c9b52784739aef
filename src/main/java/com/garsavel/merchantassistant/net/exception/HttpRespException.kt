/*
 * Wraps an HttpResult in an exception whose message is the result's message, or a fixed text when
 * that is null or empty. getHttpResultData returns its data, cast unchecked to the caller's type.
 */
package com.garsavel.merchantassistant.net.exception

import com.garsavel.merchantassistant.net.httpResult.HttpResult

/**
 * 携带接口返回结果的异常
 */
class HttpRespException(
    private val httpResult: HttpResult<*>
) : RuntimeException(httpResult.message.takeUnless { it.isNullOrEmpty() } ?: "errorMsg is null") {

    @Suppress("UNCHECKED_CAST")
    fun <T> getHttpResultData(): T {
        return httpResult.data as T
    }
}
