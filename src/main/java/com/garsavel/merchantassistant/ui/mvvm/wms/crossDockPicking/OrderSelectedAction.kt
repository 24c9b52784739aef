/*
 * Adapts an order-number tap into an OrderSelected event carrying that order's id, as a reusable
 * no-argument callback.
 */
package com.garsavel.merchantassistant.ui.mvvm.wms.crossDockPicking

internal class OrderSelectedAction(
    private val onEvent: (CrossDockPickingListEvent) -> Unit,
    private val order: CrossDockPickingOrderUi
) : () -> Unit {
    override fun invoke() {
        onEvent(CrossDockPickingListEvent.OrderSelected(order.id))
    }
}
