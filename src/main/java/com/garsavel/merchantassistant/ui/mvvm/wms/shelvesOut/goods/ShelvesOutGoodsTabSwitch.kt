/*
 * Waits 50 ms and then switches the view model to the tab held in the Ref, unless the scope was
 * cancelled in the meantime; the Ref is read after the wait, so the latest value wins.
 */
package com.garsavel.merchantassistant.ui.mvvm.wms.shelvesOut.goods

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlin.jvm.internal.Ref

private suspend fun CoroutineScope.switchTabAfterDelay(
    vm: ShelvesOutGoodsViewModel,
    tabIndex: Ref.IntRef
) {
    delay(50)
    if (isActive) {
        vm.switchTab(tabIndex.element)
    }
}
