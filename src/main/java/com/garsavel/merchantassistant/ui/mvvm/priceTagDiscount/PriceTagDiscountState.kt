/*
 * Sealed set of screen outcomes: a list of discount detail rows, a logout with an optional
 * message, or a save result pairing a string map with an optional error.
 */
package com.garsavel.merchantassistant.ui.mvvm.priceTagDiscount

import com.garsavel.merchantassistant.net.response.PriceTagDiscountDetailRes

import java.util.HashMap

sealed interface PriceTagDiscountState {
  data class GetOrderDetail(val list: List<PriceTagDiscountDetailRes>) : PriceTagDiscountState
  data class Logout(val message: String?) : PriceTagDiscountState
  data class SaveOrder(val map: HashMap<String, String>, val throwable: Throwable?) : PriceTagDiscountState
}
