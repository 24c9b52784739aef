/*
 * Holds success flag, message text and typed resultData payload.
 */
package com.jalsafen.pay

open class BaseAliResult<T> {

    //公用操作状态
    var success = false     //是否成功
    var message = ""
    var resultData: T? = null
}
