/*
 * Upload response with an integer code and optional msg and description.
 */
package com.garsavel.merchantassistant.net.request

data class SaleUploadResp (
    val code:Int,
    val msg:String?,
    val description:String?
)
