/*
 * Function1 that turns one range-item response into a UI item via
 * InventoryPlanViewModel.toRangeItem; any other argument type throws ClassCastException.
 */
package com.garsavel.merchantassistant.ui.mvvm.inventory.batch;

import com.garsavel.merchantassistant.net.inventory.GetInventoryRangeItemResponse;

public final class InventoryPlanItemMapper implements kotlin.jvm.functions.Function1 {
    @Override
    public final Object invoke(Object arg) {
        return InventoryPlanViewModel.toRangeItem((GetInventoryRangeItemResponse) arg);
    }
}
