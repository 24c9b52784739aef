/*
 * Draws one row of the preview list. It first adds the results of the item and index checks into
 * the change mask. It then either emits ShelvesInventoryListItem followed by a HorizontalLine with
 * paddingH 15, or calls R() when O returns false.
 */
package com.garsavel.merchantassistant.ui.mvvm.wms.shelvesInventory

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import com.garsavel.merchantassistant.ui.basicUiComponent.compose.HorizontalLine

class PreviewListItemContent(private val items: List<*>) : (LazyItemScope, Int, Composer, Int) -> Unit {

    override fun invoke(item: LazyItemScope, index: Int, composer: Composer, changed: Int) {
        var changed1 = changed
        // 根据参数变化标记决定是否需要重组
        if ((changed and 6) == 0) {
            // This runs only when the caller left both bits of mask 6 clear; g(item) true adds 4,
            // otherwise 2.
            changed1 =
                changed1 or if ((composer as ComposerImpl).g(item)) 4 else 2
        }
        if ((changed and 0x30) == 0) {
            // The same happens for mask 0x30 with e(index), which adds 32 or 16, so changed 0 with
            // both true gives 36.
            changed1 = changed1 or if ((composer as ComposerImpl).e(index)) 32 else 16
        }
        val composerImpl = composer as ComposerImpl
        if (composerImpl.O(changed1 and 1, (changed1 and 0x93) != 146)) {
            // An item of any other type throws ClassCastException here.
            val shelvesInventoryMaster = items.get(index) as ShelvesInventoryMaster
            composerImpl.W(-1102726975)
            ShelvesInventoryListItem(
                data = shelvesInventoryMaster,
                composer = composerImpl,
                changed = 0,
                changed1 = 2
            )
            HorizontalLine(
                paddingH = 15,
                composer = composerImpl,
                changed = 6,
                changed1 = 14
            )
            composerImpl.q(false)
        } else {
            composerImpl.R()
        }
    }
}
