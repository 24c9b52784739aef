/*
 * Declares the order model: xddAddPay places a payment and reports through optional callbacks.
 * checkXddOrderStatus queries by order number and can also return a pending reply through
 * searchOrder. checkThirdOrderStatus has no searchOrder parameter and reports only success or
 * failure.
 */
package com.jalsafen.pay.model

internal interface IPayModel{
    fun xddAddPay(payType: String, scanCode: String = "",
                  subject: String = "", goodsParams: String = "", noDiscount: String = "",
                  money: String = "", thirdOrder: String = "",
                  goodsTag: String="",
                  productType: String="",
                  showLoading: Boolean = false,
                  orderPayCode: ((String?) -> Unit)? = null,
                  searchOrder: ((String, String) -> Unit)? = null,
                  paySuccess: ((Any?) -> Unit)? = null,
                  payFailure: ((Any?) -> Unit)? = null)

    fun checkXddOrderStatus(xddOrder: String, showLoading: Boolean = false,searchOrder: ((String, String) -> Unit)? = null, paySuccess: ((Any?) -> Unit)? = null, payFailure: ((Any?) -> Unit)? = null)

    fun checkThirdOrderStatus(thirdOrder: String, showLoading: Boolean = false, paySuccess: ((Any?) -> Unit)? = null, payFailure: ((Any?) -> Unit)? = null)
}
