/*
 * Seat summary: purchased and used counts plus authorization status flags.
 */
package com.garsavel.merchantassistant.ui.mvvm.grant.net

data class GetAuthSumInfo(
    val BuyNumber: Int,
    val IsAuth: String?,
    val ProbationFlag: String?,
    val UsedNum: Int
) {
    /**
     * True only when IsAuth is exactly "0"; a null IsAuth gives false.
     */
    fun isTrail() = "0".equals(IsAuth)
}
