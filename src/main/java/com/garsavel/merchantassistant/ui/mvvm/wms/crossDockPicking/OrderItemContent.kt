/*
 * Adds one lazy-list item per order, each a white padded card showing the order number above one
 * CrossDockPickingGroup per group. Taps on the number, group toggles and product clicks become
 * CrossDockPickingListEvent values through the small action classes. These are remembered per
 * order and group, so the same callback instances survive recomposition while their inputs are
 * unchanged. Focus fields shared in the state decide whether the number is highlighted and which
 * product id each group sees as focused.
 */
package com.garsavel.merchantassistant.ui.mvvm.wms.crossDockPicking

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.garsavel.merchantassistant.R
import com.garsavel.merchantassistant.ui.basicUiComponent.compose.clickableNoBackground

/** One card per order: the order number followed by its picking groups. */
internal fun LazyListScope.orderItems(
    orders: List<CrossDockPickingOrderUi>,
    state: CrossDockPickingListUiState,
    onEvent: (CrossDockPickingListEvent) -> Unit
) {
    // No key is given, so items are tracked by their position in the list.
    items(orders) { item ->
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(Color.White, RectangleShape)
                .padding(12.dp),
            verticalArrangement = Arrangement.spacedBy(10.dp),
        ) {
            // The order number is highlighted only when the order was focused by a sheet scan
            val sheetFocused = state.focusedOrderId == item.id && state.focusedBySheetScan
            val onOrderClick = remember(onEvent, item) { OrderSelectedAction(onEvent, item) }
            Text(
                text = item.number,
                modifier = Modifier
                    .fillMaxWidth()
                    .background(
                        color = if (sheetFocused) colorResource(R.color.item_click) else Color.Transparent,
                        shape = RectangleShape
                    )
                    .clickableNoBackground(onOrderClick),
                color = colorResource(R.color.main_text_color),
                fontSize = 18.sp,
                fontWeight = FontWeight.Bold,
                lineHeight = 25.sp
            )

            // Groups are composed in a plain loop inside the card rather than as separate lazy
            // items.
            item.groups.forEach { group ->
                val onGroupToggle = remember(onEvent, item, group) { GroupToggledAction(onEvent, item, group) }
                val onProductSelect = remember(onEvent, item) { ProductSelectedAction(onEvent, item) }
                // The focused product is passed only when no order is focused or this order is the
                // focused one. With focusedOrderId "A", order "B" gets null, while a null
                // focusedOrderId gives every order the same product id.
                CrossDockPickingGroup(
                    ui = group,
                    focusedProductId = state.focusedProductId.takeIf { state.focusedOrderId == null || state.focusedOrderId == item.id },
                    focusRequestId = state.focusRequestId,
                    onToggle = onGroupToggle,
                    onProductClick = onProductSelect
                )
            }
        }
    }
}
