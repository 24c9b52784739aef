/*
 * Computes tare as pieces times per-piece tare and adds it to net quantity to get gross weight,
 * storing both as strings via round4Zero. Non-positive pcs or unit tare gives no result.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.main

import com.garsavel.merchantassistant.util.ktExpand.round4Zero
import calc.parseDoubleSafe

internal object FreshPurchaseReceiptTareCalculator {

    fun calculateAutoTareQuantities(
        totalNetQty: String?,
        pcs: String?,
        unitTareQty: String?,
        currentTareQty: String? = null,
        preserveRecordedTare: Boolean = false,
    ): FreshPurchaseReceiptAutoTareQuantities? {
        val pcsValue = pcs.parseDoubleSafe()
        val specValue = unitTareQty.parseDoubleSafe()
        if (pcsValue <= 0.0 || specValue <= 0.0) return null

        val existingTareValue = currentTareQty.parseDoubleSafe()
        // When preserveRecordedTare is set, a positive recorded tare wins over the computed one.
        // For example, pcs 3 and unit tare 0.2 with no recorded tare give 0.6, and net 10 then
        // gives weight 10.6.
        val totalTareQty = (if (preserveRecordedTare && existingTareValue > 0.0) {
            existingTareValue
        } else {
            pcsValue * specValue
        }).round4Zero()
        val totalWeightQty = (totalNetQty.parseDoubleSafe() + totalTareQty.parseDoubleSafe()).round4Zero()
        return FreshPurchaseReceiptAutoTareQuantities(
            totalTareQty = totalTareQty,
            totalWeightQty = totalWeightQty,
        )
    }

    fun resolveInitialTotalTare(
        isFreshInTare: Boolean,
        currentTareQty: String?,
        pcs: String?,
        unitTareQty: String?,
    ): String? {
        // Returns currentTareQty unchanged for non-tare documents or when it is already positive.
        // A missing tare is filled from pcs times unit tare only when both are positive.
        if (!isFreshInTare || currentTareQty.parseDoubleSafe() > 0.0) return currentTareQty
        val pcsValue = pcs.parseDoubleSafe()
        val specValue = unitTareQty.parseDoubleSafe()
        if (pcsValue <= 0.0 || specValue <= 0.0) return currentTareQty
        return (pcsValue * specValue).round4Zero()
    }
}
