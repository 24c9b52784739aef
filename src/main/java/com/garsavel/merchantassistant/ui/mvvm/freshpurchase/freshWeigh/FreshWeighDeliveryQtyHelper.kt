/*
 * Computes the quantities stored for a weighed delivery line from net weight, piece count and
 * per-piece tare. buildStoredQuantities derives tare and gross from net input.
 * mergeStoredQuantities either replaces those four values or sums them.
 * resolveSubmittedDeliveryQty goes the other way, taking gross input back to net. Every result
 * passes through PriceNumberHelper.displayQty, so all results are display-formatted strings.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.freshWeigh

import app.util.CommonUtils
import com.garsavel.merchantassistant.util.PriceNumberHelper

internal object FreshWeighDeliveryQtyHelper {
    private const val ZERO_QTY = "0"

    /**
     * Total tare is the piece count times the per-piece tare; for example, 4 pieces at 0.5 give 2.
     */
    private fun calculateTotalTareQty(deliveryNum: String, unitTareQty: String?): Double {
        return CommonUtils.multiply2(CommonUtils.parseDoubleSafe(deliveryNum), CommonUtils.parseDoubleSafe(unitTareQty))
    }

    private fun normalizeQty(value: String): String {
        return PriceNumberHelper.displayQty(value.ifBlank { ZERO_QTY })
    }

    fun buildStoredQuantities(
        deliveryQty: String,
        deliveryNum: String,
        unitTareQty: String?,
        useTare: Boolean
    ): FreshWeighStoredQuantities {
        val normalizedDeliveryQty = normalizeQty(deliveryQty)
        val normalizedDeliveryNum = normalizeQty(deliveryNum)
        // Example: deliveryQty 10, deliveryNum 4 and unitTareQty 0.5 with tare on give tareQty 2
        // and weightQty 12; with tare off, tareQty is "0" and weightQty equals deliveryQty.
        val tareQty = if (useTare) {
            PriceNumberHelper.displayQty(calculateTotalTareQty(normalizedDeliveryNum, unitTareQty))
        } else {
            ZERO_QTY
        }
        val weightQty = if (useTare) {
            PriceNumberHelper.displayQty(CommonUtils.add2(CommonUtils.parseDoubleSafe(normalizedDeliveryQty), CommonUtils.parseDoubleSafe(tareQty)))
        } else {
            normalizedDeliveryQty
        }
        return FreshWeighStoredQuantities(
            deliveryQty = normalizedDeliveryQty,
            deliveryNum = normalizedDeliveryNum,
            tareQty = tareQty,
            weightQty = weightQty
        )
    }

    fun mergeStoredQuantities(
        current: FreshWeighStoredQuantities,
        incoming: FreshWeighStoredQuantities,
        isAdd: Boolean
    ): FreshWeighStoredQuantities {
        // Without isAdd, the incoming values replace the current ones outright; with it, each
        // field is summed, for example deliveryNum 4 plus 2 gives 6.
        if (!isAdd) {
            return incoming
        }
        return FreshWeighStoredQuantities(
            deliveryQty = PriceNumberHelper.displayQty(CommonUtils.add2(CommonUtils.parseDoubleSafe(current.deliveryQty), CommonUtils.parseDoubleSafe(incoming.deliveryQty))),
            deliveryNum = PriceNumberHelper.displayQty(CommonUtils.add2(CommonUtils.parseDoubleSafe(current.deliveryNum), CommonUtils.parseDoubleSafe(incoming.deliveryNum))),
            tareQty = PriceNumberHelper.displayQty(CommonUtils.add2(CommonUtils.parseDoubleSafe(current.tareQty), CommonUtils.parseDoubleSafe(incoming.tareQty))),
            weightQty = PriceNumberHelper.displayQty(CommonUtils.add2(CommonUtils.parseDoubleSafe(current.weightQty), CommonUtils.parseDoubleSafe(incoming.weightQty)))
        )
    }

    fun resolveSubmittedDeliveryQty(
        inputDeliveryQty: String,
        inputDeliveryNum: String,
        unitTareQty: String?,
        useGrossInput: Boolean
    ): String {
        val normalizedDeliveryQty = normalizeQty(inputDeliveryQty)
        if (!useGrossInput) {
            return normalizedDeliveryQty
        }
        val totalTareQty = calculateTotalTareQty(inputDeliveryNum, unitTareQty)
        val netQty = CommonUtils.parseDoubleSafe(normalizedDeliveryQty) - totalTareQty
        // Gross 12 with 4 pieces at 0.5 gives a net of 10; when the tare exceeds the gross, for
        // example a gross of 1, the result is clamped to 0.
        return PriceNumberHelper.displayQty(if (netQty < 0.0) 0.0 else netQty)
    }
}
