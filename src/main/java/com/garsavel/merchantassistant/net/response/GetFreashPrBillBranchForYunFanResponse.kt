/*
 * Two lists of branch number and name pairs, both non-null.
 */
package com.garsavel.merchantassistant.net.response

data class GetFreashPrBillBranchForYunFanResponse(
    val DATA_1: List<GetFreashPrBillBranchListBean>,
    val DATA_2: List<GetFreashPrBillBranchListBean>
)
