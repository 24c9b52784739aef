/*
 * Switches the list's tab after a 50 ms delay, reading the tab index and the only-view-mine flag
 * from their Ref holders when the delay ends, so later writes are picked up.
 */
package com.garsavel.merchantassistant.ui.mvvm.wms.shelvesInventory

import com.garsavel.merchantassistant.ui.mvvm.wms.WMSConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlin.jvm.internal.Ref

private suspend fun switchTabAfterDelay(
    scope: CoroutineScope,
    vm: ShelvesInventoryListViewModel,
    tabIndex: Ref.IntRef,
    onlyViewMine: Ref.BooleanRef
) {
    delay(50)
    // This checks the passed scope, not necessarily the running coroutine; when that scope is
    // inactive, no tab switch happens.
    if (scope.isActive) {
        vm.switchTab(tabIndex.element, onlyViewMine.element)
    }
}

private suspend fun switchTabAndSaveOnlyViewMineAfterDelay(
    scope: CoroutineScope,
    onlyViewMine: Ref.BooleanRef,
    vm: ShelvesInventoryListViewModel,
    tabIndex: Ref.IntRef
) {
    delay(50)
    if (scope.isActive) {
        // The flag is saved to WMSConfig before switching, so the stored setting matches the tab
        // being loaded.
        WMSConfig.onlyViewMine = onlyViewMine.element
        vm.switchTab(tabIndex.element, onlyViewMine.element)
    }
}
