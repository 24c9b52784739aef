/*
 * Carries cashier login details, each field nullable, on top of RowBaseReq.
 */
package com.garsavel.merchantassistant.net.request

data class ZhongTaiCashierLoginReq (
    val branchNo: String?,
    val branchName: String?,
    val cashierNo: String?,
    val cashierName: String?,
): RowBaseReq()
