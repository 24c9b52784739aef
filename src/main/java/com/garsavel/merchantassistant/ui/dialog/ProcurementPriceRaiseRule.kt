/*
 * Decides whether an edited procurement price goes over the allowed raise above the original
 * price, checked only when flag is "1"; resolveOriginalPrice picks that original price.
 */
package com.garsavel.merchantassistant.ui.dialog

import com.garsavel.device.util.DoubleUtils
import com.garsavel.merchantassistant.util.PriceNumberHelper

class ProcurementPriceRaiseRule(
    private val flag: String?,
    private val rate: String?
) {
    fun isExceeded(currentPrice: String?, originalPrice: String?): Boolean {
        if (flag != "1") return false

        val price = PriceNumberHelper.getPrice2(currentPrice)
        // Example: rate "10" and original 5.00 give a limit of 1.1 × 5.00 = 5.50, so 5.60 is
        // exceeded and 5.50 is not.
        val oriPrice = PriceNumberHelper.getPrice2(originalPrice)
        // The raised limit is only computed when the price has changed
        return price != oriPrice && price > DoubleUtils.mul(DoubleUtils.valueOf(rate) / 100 + 1, oriPrice)
    }

    companion object {
        @JvmStatic
        fun resolveOriginalPrice(originalPrice: String?, initialPrice: String?): String? {
            return originalPrice?.takeIf { it.isNotBlank() } ?: initialPrice
        }
    }
}
