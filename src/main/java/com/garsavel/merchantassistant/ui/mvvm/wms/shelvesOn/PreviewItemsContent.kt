/*
 * Renders one preview row by index: the item's row content followed by a 15 dp horizontal line.
 */
package com.garsavel.merchantassistant.ui.mvvm.wms.shelvesOn

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import com.garsavel.merchantassistant.ui.basicUiComponent.compose.HorizontalLine

private class PreviewItemsContent(
    private val items: List<ShelvesOnListItem>
) {
    @Composable
    operator fun invoke(
        scope: LazyItemScope,
        index: Int
    ) {
        // The index must lie within items, or the list lookup throws.
        val item = items[index]
        ShelvesOnListItem(item)
        HorizontalLine(15.dp)
    }

}
