package com.garsavel.merchantassistant.net.request

// 请求类型
data class PostType(
    val type: String
) : RowBaseReq()
