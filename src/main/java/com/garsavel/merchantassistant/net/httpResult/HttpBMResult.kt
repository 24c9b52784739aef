/*
 * Holds a response with code, msg, random and data. handleResult treats code 0 as success and
 * throws CodeException for any other code, or for null data.
 */
package com.garsavel.merchantassistant.net.httpResult

import com.garsavel.merchantassistant.net.exception.CodeException

/**
 * 服务器返回的数据格式
 */
data class HttpBMResult<T>(
    var code: Int = 0,
    var msg: String?,
    var random: String = "",
    var data: T?,
) {
    /**
     * 出错时抛出异常，成功时返回data
     */
    fun handleResult(): T {
        return if (code != 0) {
            throw CodeException(msg ?: "未知错误")
        } else {
            data ?: throw CodeException("接口异常：返回数据为空！")
        }
    }
}
