/*
 * Possible outcomes: the sheet list with a count for each OrderStatus, an error message, a logout
 * with an optional message, or an unknown request.
 */
package com.garsavel.merchantassistant.ui.mvvm.deliveryReturnIn

import com.garsavel.merchantassistant.net.response.MasterBean

sealed class DeliveryReturnInResult {
    class DeliveryReturnInList(
        val list: List<MasterBean>,
        val numMap: Map<MasterBean.OrderStatus, Int>
    ) : DeliveryReturnInResult()

    class DeliveryReturnInErr(val errMsg: String) : DeliveryReturnInResult()

    class Logout(val message: String? = null) : DeliveryReturnInResult()

    object UnknownRequest : DeliveryReturnInResult()
}
