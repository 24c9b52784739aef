/*
 * Binds one list item to two callbacks and picks between them from the shared tab index when
 * invoked, not when built: index 0 sends the item to onItemClick, and any other index sends it to
 * toShelvesOutGoodsAty.
 */
package com.garsavel.merchantassistant.ui.mvvm.wms.shelvesOut.list

import androidx.compose.runtime.MutableIntState
import com.garsavel.merchantassistant.ui.mvvm.wms.shelvesOut.ShelvesOutData

internal class TabAwareItemClick(
    private val onItemClick: (ShelvesOutData.ListItem) -> Unit,
    private val item: ShelvesOutData.ListItem,
    private val toShelvesOutGoodsAty: (ShelvesOutData.ListItem) -> Unit,
    private val tabIndexDelegate: MutableIntState,
) : () -> Unit {
    override fun invoke() {
        if (tabIndexDelegate.intValue == 0) onItemClick(item) else toShelvesOutGoodsAty(item)
    }
}
