/*
 * One detail row: CollectName may be null; item class number, name and flag are required.
 */
package com.garsavel.merchantassistant.net.response

data class GetFreshPrBillCollectDetailResponseDATA1(
    val CollectName: String?,
    val ItemClsNo: String,
    val ItemClsName: String,
    val ItemFlag: String
)
