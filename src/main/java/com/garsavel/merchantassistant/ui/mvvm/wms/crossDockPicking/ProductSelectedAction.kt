/*
 * Adapts a product tap into a ProductSelected event, pairing the product id passed in by the
 * caller with the fixed order's id.
 */
package com.garsavel.merchantassistant.ui.mvvm.wms.crossDockPicking

internal class ProductSelectedAction(
    private val onEvent: (CrossDockPickingListEvent) -> Unit,
    private val order: CrossDockPickingOrderUi
) : (String) -> Unit {
    override fun invoke(productId: String) {
        onEvent(CrossDockPickingListEvent.ProductSelected(order.id, productId))
    }
}
