/*
 * Pure decision helpers for a fresh purchase screen that decide whether piece counts (pcs) are
 * shown, required, optional or defaulted, and clean pcs strings before they are submitted. Most
 * rules go through isManagedByYunFan, which is true only when isYunFan is set and flag equals "1".
 * Numeric text is trimmed and parsed, and unparsable or non-finite text counts as absent. The
 * object holds no state, so its methods can be called in any order.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.main

internal object FreshPurchaseManageStockPcsRules {

    /**
     * Returns the pieces still needed after stock. A blank, unparsable or non-finite request
     * counts as 0, and the result is never negative. For example, request "5" with stock 7.0 gives
     * 0.0, and request " 12 " with stock 4.5 gives 7.5.
     */
    fun calculateRequiredPcs(requestPcs: String?, stockPcs: Double): Double {
        val requestPcsValue = requestPcs?.trim()?.toDoubleOrNull()?.takeIf { it.isFinite() } ?: 0.0
        return (requestPcsValue - stockPcs).coerceAtLeast(0.0)
    }

    fun isManagedByYunFan(isYunFan: Boolean, flag: String?): Boolean {
        return isYunFan && flag == "1"
    }

    fun shouldShowOrderPcs(originalVisible: Boolean, isYunFan: Boolean, flag: String?): Boolean {
        return originalVisible || isManagedByYunFan(isYunFan, flag)
    }

    /**
     * Pcs is optional under the same condition that makes it visible, so resolveOrderPcs can
     * return an empty string for those orders.
     */
    fun isOrderPcsOptional(isYunFan: Boolean, flag: String?): Boolean {
        return isManagedByYunFan(isYunFan, flag)
    }

    /**
     * Keeps the trimmed original text when it parses to a positive finite number. Otherwise it
     * returns "" when pcs is optional, or legacyDefaultPcs when it is not. For example, "3.0 "
     * gives "3.0", and " 0 " with pcsOptional false gives the legacy default.
     */
    fun resolveOrderPcs(
        originalPcs: String?,
        legacyDefaultPcs: String,
        pcsOptional: Boolean,
    ): String {
        val normalizedPcs = originalPcs?.trim()
        val pcsValue = normalizedPcs?.toDoubleOrNull()?.takeIf { it.isFinite() }
        val hasValidPcs = pcsValue != null && pcsValue > 0
        return when {
            hasValidPcs && normalizedPcs != null -> normalizedPcs
            pcsOptional -> ""
            else -> legacyDefaultPcs
        }
    }

    fun shouldShowPurchaseHeaderPcs(
        isYuYun: Boolean,
        isYunFan: Boolean,
        flag: String?,
    ): Boolean {
        return isYuYun || isManagedByYunFan(isYunFan, flag)
    }

    fun shouldShowDeliveryPcs(isFreshInTare: Boolean, isYunFan: Boolean, flag: String?): Boolean {
        return resolveDeliveryPcsPolicy(
            isFreshInTare = isFreshInTare,
            isYunFan = isYunFan,
            flag = flag,
        ).shouldShowPcs
    }

    /**
     * The first argument feeds shouldShowPcs and the second marks pcs as required. Required always
     * implies shown, while isFreshInTare on its own only shows the field.
     */
    fun resolveDeliveryPcsPolicy(
        isFreshInTare: Boolean,
        isYunFan: Boolean,
        flag: String?,
    ): FreshPurchaseDeliveryPcsPolicy {
        val requiresPcs = isManagedByYunFan(isYunFan, flag)
        return FreshPurchaseDeliveryPcsPolicy(
            isFreshInTare || requiresPcs,
            requiresPcs,
        )
    }

    fun isMissingRequiredDeliveryPcs(
        isYunFan: Boolean,
        flag: String?,
        deliveryQty: Double,
        pcs: String?,
    ): Boolean {
        // Only managed documents with a positive finite quantity can be missing pcs. For those,
        // pcs that is null, unparsable, non-finite, zero or negative counts as missing. For
        // example, quantity 2.0 with pcs " " gives true, and quantity 0.0 gives false whatever pcs
        // is.
        if (!isManagedByYunFan(isYunFan, flag) || !deliveryQty.isFinite() || deliveryQty <= 0.0) {
            return false
        }
        return pcs?.trim()?.toDoubleOrNull()?.takeIf { it.isFinite() }.let { parsedPcs ->
            parsedPcs == null || parsedPcs <= 0.0
        }
    }

    /**
     * Uses the trimmed branch name when it is not blank, then the trimmed branch number, and
     * returns an empty string when both are null.
     */
    fun resolveDeliveryPcsTargetName(branchName: String?, branchNo: String?): String {
        return branchName?.trim()?.takeIf { it.isNotEmpty() } ?: branchNo?.trim().orEmpty()
    }

    /**
     * For YunFan documents, visibility follows the managed flag. For all others the field is
     * hidden only when isWaXiao is set.
     */
    fun shouldShowDeliveryOutPcs(isYunFan: Boolean, isWaXiao: Boolean, flag: String?): Boolean {
        return if (isYunFan) {
            isManagedByYunFan(isYunFan = true, flag = flag)
        } else {
            !isWaXiao
        }
    }

    fun shouldShowDeliveryOutPcs(
        isYunFan: Boolean,
        isWaXiao: Boolean,
        flag: String?,
        psSpec: String?,
    ): Boolean {
        // A missing or unparsable psSpec counts as 1. A YunFan document whose psSpec is any other
        // value shows the field even when flag is not "1"; for example, psSpec "12" shows it.
        val psSpecValue = psSpec?.trim()?.toDoubleOrNull()?.takeIf { it.isFinite() } ?: 1.0
        return shouldShowDeliveryOutPcs(
            isYunFan = isYunFan,
            isWaXiao = isWaXiao,
            flag = flag,
        ) || (isYunFan && psSpecValue != 1.0)
    }

    fun resolveDeliverySubmitPcs(inputEnabled: Boolean, pcs: String?): String? {
        // When input is disabled, "0" is submitted and any text left in the field is ignored.
        return if (inputEnabled) pcs else "0"
    }

    fun resolvePurchasePriceQuantity(
        totalNetQty: String?,
        netQty: String?,
        pcs: String?,
    ): Double? {
        // A positive total net quantity wins. Otherwise the result is pcs times per-piece net
        // quantity: blank total, netQty "2.5" and pcs "4" give 10.0. The result is null when
        // neither route gives a positive finite number.
        val directTotalQty = totalNetQty?.trim()?.toDoubleOrNull()?.takeIf { it.isFinite() && it > 0.0 }
        if (directTotalQty != null) return directTotalQty

        val netQtyValue = netQty?.trim()?.toDoubleOrNull()?.takeIf { it.isFinite() && it > 0.0 } ?: return null
        val pcsValue = pcs?.trim()?.toDoubleOrNull()?.takeIf { it.isFinite() && it > 0.0 } ?: return null
        return (pcsValue * netQtyValue).takeIf { it.isFinite() && it > 0.0 }
    }

    fun resolvePurchasePcsUnit(
        isYunFan: Boolean,
        flag: String?,
        deliveryUnitNo: String?,
        defaultPcsUnit: String,
    ): String {
        return if (isManagedByYunFan(isYunFan, flag)) {
            deliveryUnitNo?.trim()?.takeIf { it.isNotEmpty() } ?: defaultPcsUnit
        } else {
            defaultPcsUnit
        }
    }

    fun formatPurchaseHeaderQuantity(
        requestPcs: String,
        pcsUnit: String,
        requestQty: String,
        stockUnitNo: String,
    ): String {
        // Joins the two quantity parts with a full-width comma and no spaces.
        return "$requestPcs$pcsUnit，$requestQty$stockUnitNo"
    }

    fun resolveReceiptPcs(
        isYunFan: Boolean,
        flag: String?,
        currentPcs: String?,
        purchasePcs: String?,
    ): String? {
        // Returns currentPcs unchanged when it parses to a positive finite number. Otherwise
        // managed documents fall back to a non-blank purchasePcs. Anything else returns currentPcs
        // as given, which may be null, blank or zero.
        return currentPcs?.trim()?.toDoubleOrNull()?.takeIf { it.isFinite() && it > 0.0 }?.let { currentPcs }
            ?: purchasePcs.takeIf { isManagedByYunFan(isYunFan, flag) && !it.isNullOrBlank() }
            ?: currentPcs
    }

    fun resolveReceiptSubmitPcs(
        isYunFan: Boolean,
        flag: String?,
        isAddMode: Boolean,
        receiveQty: Double,
        pcs: String,
    ): String? {
        // A null result marks a managed receipt that has a positive quantity but no valid pcs.
        if (isMissingRequiredDeliveryPcs(isYunFan, flag, receiveQty, pcs)) {
            return null
        }

        val managedByPcs = isManagedByYunFan(isYunFan, flag)
        val pcsValue = pcs.trim().toDoubleOrNull() ?: 0.0
        return when {
            managedByPcs -> pcs
            // Outside managed documents, a zero or unparsable pcs becomes "1": always in add mode,
            // otherwise only when receiveQty is positive. For example, edit mode with receiveQty
            // 0.0 and pcs "0" submits "0". A negative pcs is passed through unchanged.
            !isAddMode && pcsValue == 0.0 && receiveQty > 0.0 -> "1"
            isAddMode && pcsValue == 0.0 -> "1"
            else -> pcs
        }
    }

    fun shouldEnableDeliveryPcsInput(baseVisible: Boolean, psSpec: String?): Boolean {
        // Input is enabled whenever psSpec differs from 1, using the same default of 1 as
        // shouldShowDeliveryOutPcs.
        val psSpecValue = psSpec?.trim()?.toDoubleOrNull()?.takeIf { it.isFinite() } ?: 1.0
        return baseVisible || psSpecValue != 1.0
    }
}
