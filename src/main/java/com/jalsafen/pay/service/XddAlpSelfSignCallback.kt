/*
 * Lets the implementer sign parameters itself; input and result are nullable.
 */
package com.jalsafen.pay.service

interface XddAlpSelfSignCallback {
    /**
     *  自己对签名参数进行签名
     */
    fun getSignParams(params: String?): String?
}
