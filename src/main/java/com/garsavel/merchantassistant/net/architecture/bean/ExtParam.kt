/*
 * currentTime defaults to the millisecond clock at the moment each instance is constructed.
 */
package com.garsavel.merchantassistant.net.architecture.bean

data class ExtParam(
    var version: String = "1.0.0",//协议版本
    var currentTime: Long = System.currentTimeMillis(),//发送时间戳(毫秒)
    var other: String = ""//其它
)
