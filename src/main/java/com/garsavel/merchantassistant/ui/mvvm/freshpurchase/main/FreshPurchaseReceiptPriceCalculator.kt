/*
 * Derives a receipt's purchase price and amount from the order and from the summed received net
 * quantities. With keepOrderPrice set, the unit price stays fixed and the amount is recomputed
 * from the received total. Otherwise the order amount stays fixed and the price is recomputed from
 * it. All arithmetic and formatting go through PriceNumberHelper.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.main

import com.garsavel.merchantassistant.util.PriceNumberHelper
import calc.parseDoubleSafe

internal object FreshPurchaseReceiptPriceCalculator {

    fun calculate(
        orderPrice: String?,
        orderAmount: String?,
        totalNetQuantities: List<String>,
        keepOrderPrice: Boolean,
        /** orderPrice 为空时，与 orderAmount 一起用于计算单价。 */
        orderTotalNetQty: String? = null,
    ): FreshPurchaseReceiptPriceResult {
        val totalNetQty = totalNetQuantities.sumOf { it.parseDoubleSafe() }
        return if (keepOrderPrice) {
            val originalOrderPrice = orderPrice?.takeIf { !it.isBlank() }
            val purchasePrice = originalOrderPrice?.let { PriceNumberHelper.getPrice(it) } ?: run {
                // When there is no order price, the price is derived from orderAmount over
                // orderTotalNetQty, but only when that quantity parses above zero.
                orderAmount?.takeIf { !it.isBlank() && orderTotalNetQty.parseDoubleSafe() > 0.0 }
                    ?.let { PriceNumberHelper.price(it, orderTotalNetQty) }
            }
            FreshPurchaseReceiptPriceResult(
                price = purchasePrice,
                amount = purchasePrice
                    ?.takeIf { totalNetQty > 0.0 }
                    ?.let { PriceNumberHelper.amt(it, totalNetQty) },
            )
        } else {
            val purchaseAmount = orderAmount?.takeIf { !it.isBlank() }?.let { PriceNumberHelper.getAmt(it) }
            FreshPurchaseReceiptPriceResult(
                price = purchaseAmount?.takeIf { totalNetQty > 0.0 }?.let { PriceNumberHelper.price(it, totalNetQty) },
                amount = purchaseAmount,
            )
        }
    }

    fun shouldShowPriceInfo(showPurchasePrice: Boolean, keepOrderPrice: Boolean): Boolean {
        return showPurchasePrice && keepOrderPrice
    }
}
