/*
 * Builds the requested and delivered quantity texts for a fresh weighing delivery label.
 * resolveRequestQty formats the outstanding weight and may append a piece count; resolveDeliverQty
 * shows that request text until hasAnyDelivery is true, then the row's own delivered amounts.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.freshWeigh

import com.garsavel.merchantassistant.util.PriceNumberHelper
import app.util.CommonUtils
import com.garsavel.merchantassistant.util.ktExpand.mulD2S
import com.garsavel.merchantassistant.util.ktExpand.round3Zero

object FreshWeighDeliveryLabelHelper {

    fun hasAnyDelivery(deliveryQuantities: Iterable<Double>): Boolean = deliveryQuantities.any { it != 0.0 }

    fun resolveRequestQty(
        isYunFan: Boolean,
        waitDeliveryQty: Double,
        unitFactor: String?,
        psSpec: String?,
        stockUnitNo: String?,
        waitDeliveryPcsQty: String,
        pcsUnitNo: String
    ): String {
        // With isYunFan the quantity is multiplied by unitFactor, parsed via parseDoubleSafe, and
        // rounded to three places.
        val weightQuantity = if (isYunFan) {
            mulD2S(waitDeliveryQty, CommonUtils.parseDoubleSafe(unitFactor)).round3Zero()
        } else {
            PriceNumberHelper.displayQty(waitDeliveryQty)
        }
        val weightText = weightQuantity + (stockUnitNo ?: "")
        // Pieces are dropped when they equal the weight in the same unit, e.g. weight "2" with
        // waitDeliveryPcsQty "2" and both units "kg" shows just "2kg".
        val sameWeighPiece = !stockUnitNo.isNullOrEmpty() &&
            stockUnitNo == pcsUnitNo &&
            weightQuantity.toDoubleOrNull() == waitDeliveryPcsQty.toDoubleOrNull()

        return when {
            CommonUtils.parseDoubleSafe(psSpec) == 1.0 -> weightText
            sameWeighPiece -> weightText
            else -> weightText + "，" + waitDeliveryPcsQty + pcsUnitNo
        }
    }

    fun resolveDeliverQty(
        hasAnyDelivery: Boolean,
        requestQtyText: String,
        deliveryQty: Double,
        stockUnitNo: String?,
        pcs: String?,
        psUnitNo: String?
    ): String {
        if (!hasAnyDelivery) {
            return requestQtyText
        }

        // Once any row has delivery, an undelivered row shows empty text rather than its request.
        if (deliveryQty == 0.0) {
            return ""
        }

        val deliverQtyText = PriceNumberHelper.displayQty(deliveryQty) + (stockUnitNo ?: "")
        if (CommonUtils.parseDoubleSafe(pcs) == 0.0) {
            return deliverQtyText
        }

        // A null or empty unit falls back to the piece character 件.
        val pcsUnit = psUnitNo?.takeIf { it.isNotEmpty() } ?: "件"
        return deliverQtyText + "，" + PriceNumberHelper.displayQty(pcs) + pcsUnit
    }
}
