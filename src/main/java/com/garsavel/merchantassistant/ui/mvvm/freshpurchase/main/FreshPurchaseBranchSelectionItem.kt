/*
 * Lazy-list builder that turns each branch row into a BranchSelectionRow. Each row's quantity is
 * worked out from that row's order quantity and the response's PsSpec. Both unit labels come from
 * the shared response, so every row shows the same units.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.main

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.remember
import com.garsavel.merchantassistant.ui.basicUiComponent.compose.HorizontalLine

// One selectable row per branch, each followed by a divider.
internal fun LazyListScope.branchSelectionItems(
    items: List<FreshPurchaseBranchSelectionRow>,
    response: FreshPurchaseBranchSelectionResponse,
    onToggle: (Int) -> Unit
) {
    itemsIndexed(items) { index, listItem ->
        val qty = FreshPurchaseBranchSelectionLogic.calculateQuantity(listItem.orderQty, response.PsSpec)
        // A missing unit becomes an empty string, so the row always receives non-null labels.
        val deliveryUnit = response.PsUnitNo ?: ""
        val stockUnit = response.StockUnitNo ?: ""
        // The toggle lambda is remembered per onToggle and index, so the row keeps the same
        // callback across recompositions until either value changes.
        BranchSelectionRow(
            listItem,
            qty,
            deliveryUnit,
            stockUnit,
            remember(onToggle, index) { { onToggle(index) } }
        )
        HorizontalLine()
    }
}
