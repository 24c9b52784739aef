/*
 * Request body for one page of price-markup goods; only OperId and PageIndex must be given.
 */
package com.garsavel.merchantassistant.net.request

data class GetPriceMarkupGoodsListRequest(
    val BranchNo: String? = null,
    val ItemClsNo: String? = null,
    val OperId: String,
    val ItemName: String? = null,
    val PageIndex: Int,
    val PageSize: Int = 20,
    val CustNo: String? = null,
    val CustType: String? = null,
) {
    companion object {
        /**
         * Same value as the PageSize default, but the two are separate literals.
         */
        const val PAGE_SIZE = 20
    }
}
