/*
 * Identifies one system config entry by customer, branch and id strings.
 */
package com.garsavel.merchantassistant.net.request

data class GetSysConfigByIdReq(
    val custid: String,
    val branchid: String,
    val id: String,
)
