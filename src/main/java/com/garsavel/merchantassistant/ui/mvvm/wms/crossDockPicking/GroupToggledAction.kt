/*
 * Wraps a group toggle as a callable object that emits GroupToggled with the owning order's id and
 * the group's id.
 */
package com.garsavel.merchantassistant.ui.mvvm.wms.crossDockPicking

internal class GroupToggledAction(
    private val onEvent: (CrossDockPickingListEvent) -> Unit,
    private val order: CrossDockPickingOrderUi,
    private val group: CrossDockPickingGroupUi
) : () -> Unit {
    override fun invoke() {
        onEvent(CrossDockPickingListEvent.GroupToggled(order.id, group.id))
    }
}
