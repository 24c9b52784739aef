package com.garsavel.merchantassistant.net.request

import io.reactivex.exceptions.a_2

/**
 * Every field has a default, and a_2.s() fills OperId on each construction unless it is passed.
 */
data class InsertFreshPrBillCustomerItemReq(
        val SheetNo: String? = null,
        val CustNos: String? = null,
        val ItemId: String? = null,
        val OperId: String = a_2.s()
) : RowBaseReq()
