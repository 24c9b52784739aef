/*
 * Request payload holding template number, branch id and operator id.
 */
package com.garsavel.merchantassistant.net.response

data class TemplateDetailReq(
    val TemplateNo: String,
    val BranchId: String,
    val OperId: String,
)
