/*
 * The outcomes sent back to the delivery-in screen: the loaded sheets with a status-to-Int map, an
 * error message, an unknown-request marker, or a logout with an optional message.
 */
package com.garsavel.merchantassistant.ui.mvvm.deliveryIn

import com.garsavel.merchantassistant.net.response.MasterBean

sealed class DeliveryInResult {
    class DeliveryInList(
        val list: List<MasterBean>,
        val numMap: Map<MasterBean.OrderStatus, Int>
    ) : DeliveryInResult()

    class DeliveryInErr(val errMsg: String) : DeliveryInResult()
    object UnknownRequest : DeliveryInResult()
    class Logout(val message: String? = null) : DeliveryInResult()
}
