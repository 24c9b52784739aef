/*
 * Works out how much of an ordered quantity is still pending after receipt. When both units are
 * weights, both quantities are converted to jin or kg, chosen by isScaleJin, before subtracting.
 * Units that are not weights are subtracted only when the order and receive units match ignoring
 * case. Every other combination, including blank units, returns null.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.freshWeigh.receipt

object FreshWeighReceiptPendingQuantityCalculator {

    enum class WeightUnit(val displayName: String) {
        KG("kg"),
        JIN("斤")
    }

    fun calculate(
        orderQty: Double,
        orderUnit: String?,
        receiveQty: Double,
        receiveUnit: String?,
        isScaleJin: Boolean
    ): FreshWeighReceiptPendingQuantityResult? {
        val normalizedOrderUnit = orderUnit?.trim().orEmpty()
        val normalizedReceiveUnit = receiveUnit?.trim().orEmpty()
        if (normalizedOrderUnit.isEmpty() || normalizedReceiveUnit.isEmpty()) {
            return null
        }

        val orderWeightUnit = resolveUnit(normalizedOrderUnit)
        val receiveWeightUnit = resolveUnit(normalizedReceiveUnit)
        // Example: order 10 kg, receive 6 jin, isScaleJin true. The order becomes 20 jin, so 14
        // jin is pending.
        if (orderWeightUnit != null && receiveWeightUnit != null) {
            val displayUnit = if (isScaleJin) WeightUnit.JIN else WeightUnit.KG
            val convertedOrderQty = convert(orderQty, orderWeightUnit, displayUnit)
            val convertedReceiveQty = convert(receiveQty, receiveWeightUnit, displayUnit)
            return FreshWeighReceiptPendingQuantityResult(
                quantity = convertedOrderQty - convertedReceiveQty,
                unit = displayUnit.displayName
            )
        }

        // A weight unit paired with a unit that is not a weight falls through to null, as do two
        // different units that are not weights.
        if (orderWeightUnit == null && receiveWeightUnit == null) {
            if (normalizedOrderUnit.equals(normalizedReceiveUnit, ignoreCase = true)) {
                return FreshWeighReceiptPendingQuantityResult(
                    quantity = orderQty - receiveQty,
                    unit = normalizedOrderUnit
                )
            }
        }

        return null
    }

    /**
     * This expects an already trimmed unit. Only the kg spelling ignores case; the other spellings
     * must match exactly.
     */
    private fun resolveUnit(unit: String): WeightUnit? {
        return when {
            unit == "千克" || unit == "公斤" || unit.equals("kg", ignoreCase = true) -> WeightUnit.KG
            unit == "斤" -> WeightUnit.JIN
            else -> null
        }
    }

    // 1 kg equals 2 jin
    private fun convert(quantity: Double, sourceUnit: WeightUnit, targetUnit: WeightUnit): Double {
        // With only two units, any mismatch is either KG to JIN or JIN to KG.
        if (sourceUnit == targetUnit) return quantity
        return if (sourceUnit == WeightUnit.KG) quantity * 2.0 else quantity / 2.0
    }
}
