/*
 * Generic request envelope around a typed body, where sign is the only var and so can be assigned
 * after construction.
 */
package com.jalsafen.pay.bean

open class XddPayReqBean<T : OpenApiReqBean>(
    val mch_code: String,
    val service: String,
    val version: String = "2.0",
    val timestamp: String = "",
    val sign_type: String = "md5",
    val ticket: String = "",
    var sign: String = "",
    val body: T
)
