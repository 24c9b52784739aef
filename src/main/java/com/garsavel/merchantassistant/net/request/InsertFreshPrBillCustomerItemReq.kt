package com.garsavel.merchantassistant.net.request

import io.reactivex.exceptions.UserSession

/**
 * Every field has a default, and UserSession.getOperId() fills OperId on each construction unless it is passed.
 */
data class InsertFreshPrBillCustomerItemReq(
        val SheetNo: String? = null,
        val CustNos: String? = null,
        val ItemId: String? = null,
        val OperId: String = UserSession.getOperId()
) : RowBaseReq()
