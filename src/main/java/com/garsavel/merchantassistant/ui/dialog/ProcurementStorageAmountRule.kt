/*
 * Computes storage amounts: a line with zero or negative quantity saves "0", and an amount for a
 * quantity is price times quantity passed through roundString2Up.
 */
package com.garsavel.merchantassistant.ui.dialog

import com.garsavel.device.util.DoubleUtils
import com.garsavel.merchantassistant.util.PriceNumberHelper

object ProcurementStorageAmountRule {
    @JvmStatic
    fun resolveSaveAmount(subAmt: String?, quantity: String?): String? {
        return if (PriceNumberHelper.getQty2(quantity) <= 0.0) "0" else subAmt
    }

    @JvmStatic
    fun amountForQuantity(price: String?, quantity: String?): String {
        return DoubleUtils.roundString2Up(DoubleUtils.mul(price, quantity))
    }
}
