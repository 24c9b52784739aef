/*
 * Goods row extending BaseFreshPurchaseBean, with price and amount values kept as strings and
 * checks that flag a receiving shortfall or a large price rate.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.generate.instorage

import app.util.CommonUtils
import com.garsavel.merchantassistant.net.response.BaseFreshPurchaseBean
import com.garsavel.merchantassistant.util.ktExpand.divD2D
import kotlin.math.abs

open class GoodsBean : BaseFreshPurchaseBean() {

    val ActuralPrice: String? = null
    val LastActuralPrice: String? = null
    val PriceRateDesc: Double = 0.0
    val Expense: String? = null
    val SubAmt: String? = null
    val Status: String? = null

    /**
     * Computes received minus purchased with subtract2, then passes it to divD2D with purchaseQty
     * as the divisor.
     */
    fun getReceiveAndPurchaseQtyDisparity(): Double {
        return CommonUtils.subtract2(receiveQty, purchaseQty).divD2D(purchaseQty)
    }

    /**
     * True only when something was received, LastActuralPrice parses to non-zero, and
     * |PriceRateDesc| exceeds 10. So -12.5 is flagged, while exactly 10 is not.
     */
    fun isPurchasePriceException(): Boolean {
        return receiveQty != 0.0 &&
                CommonUtils.parseDoubleSafe(LastActuralPrice) !=0.0&&
                abs(PriceRateDesc) > 10.0
    }

    fun isReceiveException(): Boolean {

        // A zero or negative purchased quantity is never a receiving exception, and the disparity
        // is never computed with such a divisor.
        if (purchaseQty <= 0.0)
            return false

        // Only a disparity strictly below -0.1 is flagged, so exactly -0.1 passes.
        return getReceiveAndPurchaseQtyDisparity() < -0.1
    }

}
