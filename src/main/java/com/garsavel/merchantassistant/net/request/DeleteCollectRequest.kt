package com.garsavel.merchantassistant.net.request

/**
 * ★★★转货划单★★★删除接口
 * */
data class DeleteCollectRequest(
    val sheet_no: String,
    val operid: String,
    var sheettype: String = "FJ"
)
