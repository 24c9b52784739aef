/*
 * Holds a response of code, msg and data, where code 0 means success. handleResult also needs
 * non-null data. handleWithoutResult checks only the code. isSuccess tests the code without
 * throwing.
 */
package com.garsavel.merchantassistant.net.httpResult

import com.garsavel.merchantassistant.net.exception.CodeException

/**
 * 服务器返回的数据格式
 */
data class HttpYSResult<T>(
    var code: Int = 0,
    var msg: String?,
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

    fun handleWithoutResult() {
        if (code != 0) {
            throw CodeException(msg ?: "未知错误")
        }
    }

    val isSuccess: Boolean
        inline get() = (code == 0)
}
