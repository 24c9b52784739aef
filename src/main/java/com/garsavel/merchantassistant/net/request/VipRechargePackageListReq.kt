/*
 * Request carrying a branch number and VIP class id, both non-null strings.
 */
package com.garsavel.merchantassistant.net.request

data class VipRechargePackageListReq (
    val branch_no: String,
    val vipClsId: String
)
