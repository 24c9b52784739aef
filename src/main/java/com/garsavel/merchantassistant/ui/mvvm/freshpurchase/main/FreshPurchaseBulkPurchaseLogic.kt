/*
 * Works out each bulk-purchase item's branch targets and the quantities used for display, pricing
 * and submission. A branch selection stores requestPcs/requestQty, and these take priority over
 * the item's own OrderPcs/OrderQty whenever they are non-blank. branchNosByItem and
 * custFlagsByItem both project branchTargetsByItem, so their inner lists stay aligned index by
 * index.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.main

import com.garsavel.device.util.DoubleUtils
import com.garsavel.merchantassistant.db.helper.OperationLogHelper

object FreshPurchaseBulkPurchaseLogic {

    /**
     * Replaces null lists with empty ones, so later reads get empty lists instead of null.
     */
    fun normalizeNullableCollections(item: FreshPurchaseBulkPurchaseBean) {
        item.branchNos = item.branchNos.orEmpty()
        item.custFlags = item.custFlags.orEmpty()
    }

    fun branchNosByItem(items: List<FreshPurchaseBulkPurchaseBean>): List<List<String>> {
        return branchTargetsByItem(items).map { targets -> targets.map { it.branchNo } }
    }

    fun custFlagsByItem(items: List<FreshPurchaseBulkPurchaseBean>): List<List<String>> {
        return branchTargetsByItem(items).map { targets -> targets.map { it.custFlag } }
    }

    // Blank branch numbers are skipped; a missing or blank customer flag defaults to "0".
    fun branchTargetsByItem(items: List<FreshPurchaseBulkPurchaseBean>): List<List<FreshPurchaseBranchTarget>> {
        // The index comes from the unfiltered list, so a skipped blank entry doesn't shift the
        // flags: branchNos ["A","","B"] with custFlags ["1","2","3"] gives A→"1" and B→"3".
        return items.map { item ->
            item.branchNos.mapIndexedNotNull { index, branchNo ->
                if (branchNo.isBlank()) {
                    null
                } else {
                    FreshPurchaseBranchTarget(
                        branchNo = branchNo,
                        custFlag = item.custFlags.getOrNull(index)?.takeIf { it.isNotBlank() } ?: "0"
                    )
                }
            }.distinct()
        }
    }

    fun applyBranchSelectionQuantity(
        item: FreshPurchaseBulkPurchaseBean,
        result: FreshPurchaseBranchSelectionResult
    ) {
        // An empty selection clears both request values, so display and submission fall back to
        // OrderPcs/OrderQty.
        val hasBranch = result.branchNos.isEmpty().not()
        item.requestPcs = if (hasBranch) result.orderPcs else null
        item.requestQty = if (hasBranch) result.orderQty else null
    }

    fun refreshAmount(item: FreshPurchaseBulkPurchaseBean) {
        // Prices the displayed quantity, so a branch-selected requestQty overrides OrderQty here.
        val qty = DoubleUtils.valueOf(displayOrderQty(item))
        val amount = DoubleUtils.round_d(DoubleUtils.valueOf(item.Price) * qty)
        item.Amount = with(OperationLogHelper) { amount.toString().removeTrailingZeros() }
    }

    fun displayOrderPcs(item: FreshPurchaseBulkPurchaseBean): String? {
        // When only requestQty is set, the piece count is derived from it and PsSpec.
        if (item.requestQty.isNullOrBlank().not()) {
            return item.requestPcs?.takeIf { it.isNotBlank() }
                ?: FreshPurchaseBranchSelectionLogic
                    .calculateQuantity(item.requestQty, item.PsSpec)
                    .deliveryQty
        }
        return item.OrderPcs
    }

    fun displayOrderQty(item: FreshPurchaseBulkPurchaseBean): String? {
        return item.requestQty?.takeIf { it.isNotBlank() } ?: item.OrderQty
    }

    /**
     * Unlike displayOrderPcs, this computes no pieces: a blank requestPcs falls back to OrderPcs
     * even when requestQty is set.
     */
    fun submitOrderPcs(item: FreshPurchaseBulkPurchaseBean): String? {
        return item.requestPcs?.takeIf { it.isNotBlank() } ?: item.OrderPcs
    }

    fun submitOrderQty(item: FreshPurchaseBulkPurchaseBean): String? {
        return item.requestQty?.takeIf { it.isNotBlank() } ?: item.OrderQty
    }
}
