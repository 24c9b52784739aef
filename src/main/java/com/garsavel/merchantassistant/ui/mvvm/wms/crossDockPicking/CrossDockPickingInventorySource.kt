/*
 * Builds an inventory snapshot for one item in a cross-dock warehouse. load sends one
 * shelf-inventory query and checks that the reply matches the requested product and store. It then
 * sums the available quantity across shelf balances and looks up a fresh flag by the reply's item
 * id. Any identity, duplicate or missing-quantity problem ends the whole load by throwing
 * CrossDockInventoryUnavailableException through unavailable. The no-argument constructor wires
 * the injected functions to the service, the session and the item helper.
 */
package com.garsavel.merchantassistant.ui.mvvm.wms.crossDockPicking

import com.garsavel.merchantassistant.db.helper.ItemHelper
import com.garsavel.merchantassistant.net.ktExt.handlerResultValue
import com.garsavel.merchantassistant.net.request.WMSGoodsShelfInventorySearchRequest
import com.garsavel.merchantassistant.net.request.WMSGoodsShelfInventorySearchResponse
import com.garsavel.merchantassistant.net.response.SowingItemDto
import com.garsavel.merchantassistant.net.service.WmsService
import java.math.BigDecimal
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import io.reactivex.exceptions.UserSession

internal class CrossDockPickingInventorySource(
    private val query: suspend (WMSGoodsShelfInventorySearchRequest) -> WMSGoodsShelfInventorySearchResponse,
    private val operatorId: () -> String,
    private val lookupFreshFlag: suspend (String) -> String? = { null }
) {
    // Only the fresh-flag lookup is moved to Dispatchers.IO; the query and the operator id run on
    // the caller's context.
    constructor() : this(
        { request -> WmsService.service.goodsInventoryQuery(request = request).handlerResultValue() },
        { UserSession.getOperId() },
        { code ->
            withContext(Dispatchers.IO) { ItemHelper.getItem(code)?.freshFlag }
        },
    )

    suspend fun load(warehouse: CrossDockWarehouseContext, item: SowingItemDto): CrossDockInventorySnapshot {
        // Zero or negative ids throw IllegalArgumentException before any query is sent.
        require(warehouse.storeId > 0 && warehouse.deliveryBranchId > 0 && item.itemId > 0) { "Invalid inventory identity" }
        val response = query(
            WMSGoodsShelfInventorySearchRequest(
                deliveryBranchCode = warehouse.deliveryBranchCode.takeIf(String::isNotBlank),
                deliveryBranchId = warehouse.deliveryBranchId.toString(),
                itemId = item.itemId.toString(),
                operId = operatorId(),
                storeId = warehouse.storeId.toString(),
                storeCode = warehouse.storeCode.takeIf(String::isNotBlank),
                locationType = "0"
            )
        )
        // A null or non-numeric goodsId becomes null here, so it also counts as a mismatch.
        if (response.goodsId?.toLongOrNull() != item.itemId) {
            unavailable(CrossDockInventoryUnavailableReason.ProductIdentityMismatch)
        }
        // Only shelves with location type "0" count, the same type the request asked for.
        val shelves = response.shelfList.orEmpty().filter { it.locationType == "0" }
        val identities = mutableSetOf<String>()
        var totalAvailableQty = BigDecimal.ZERO
        shelves.forEach { shelf ->
            val shelfStoreId = shelf.storeId?.toLongOrNull()
            // && binds tighter than ||, so the store code is compared only when the warehouse has
            // a non-blank one; storeId 7 with a blank code accepts any shelf code for store 7.
            if (shelfStoreId != warehouse.storeId || !warehouse.storeCode.isNullOrBlank() && shelf.storeCode != warehouse.storeCode) {
                unavailable(CrossDockInventoryUnavailableReason.WarehouseMismatch)
            }
            // The balance id is preferred and the location id is the fallback; a shelf with
            // neither is rejected as a duplicate balance.
            val identity = shelf.locationBalanceId?.takeIf(String::isNotBlank)
                ?: shelf.locationId?.takeIf(String::isNotBlank)
                ?: unavailable(CrossDockInventoryUnavailableReason.DuplicateBalance)
            // A repeated identity would count the same balance twice, so the load is rejected.
            if (!identities.add(identity)) unavailable(CrossDockInventoryUnavailableReason.DuplicateBalance)
            // For example, "2.5" and "3" sum to 5.5; a missing or non-numeric quantity aborts the
            // load.
            totalAvailableQty = totalAvailableQty.add(shelf.availableQty?.toBigDecimalOrNull() ?: unavailable(CrossDockInventoryUnavailableReason.MissingAvailableQuantity))
        }
        // A failed fresh-flag lookup leaves the flag empty; cancellation still propagates.
        val freshFlag = try {
            response.itemId.trim().takeIf(String::isNotEmpty)?.let { lookupFreshFlag(it) }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            null
        }
        return CrossDockInventorySnapshot(
            totalAvailableQty,
            response.unitNo.orEmpty(),
            shelves.mapNotNull { it.locationName?.takeIf(String::isNotBlank) }.distinct().joinToString(" / "),
            response.itemSize.orEmpty(),
            freshFlag,
        )
    }

    // The Nothing return type lets this call end an elvis chain or stand as a statement that stops
    // the flow.
    private fun unavailable(reason: CrossDockInventoryUnavailableReason): Nothing = throw CrossDockInventoryUnavailableException(reason)
}
