/*
 * Carries a response's data with its status fields; success() is true when code is "0000" or
 * Success is true.
 */
package com.garsavel.merchantassistant.net.httpResult

import com.garsavel.merchantassistant.net.exception.CodeException

data class YunShangApiHttpResult<T>(

    val data: T,
    val code: String,
    val msg: String?,
    val Message: String?,
    val Success: Boolean
){

    fun success(): Boolean {
        return "0000" == code || Success == true
    }

    fun handlerResult(): T {
        // On failure the message lambda itself throws CodeException(Message), so callers get that
        // instead of IllegalArgumentException.
        require (success()) { throw CodeException(Message) }
        return data
    }
}
