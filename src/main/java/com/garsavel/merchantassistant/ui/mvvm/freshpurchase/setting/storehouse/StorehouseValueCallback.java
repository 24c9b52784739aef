/*
 * One-argument callback that captures two Compose mutable states and forwards them, together with
 * the call's argument, to one of two static functions chosen by a fixed index.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.setting.storehouse;

import androidx.compose.runtime.MutableState;

import com.garsavel.merchantassistant.ui.mvvm.wms.search.ShelvesInventorySearchScreenKt;

import kotlin.jvm.functions.Function1;

// Shared one-argument lambda over two captured states; the index selects the body.
public final class StorehouseValueCallback implements Function1 {

    /**
     * Index 0 selects the switch handler; every other value, not only 1, selects the date-interval
     * handler.
     */
    public final int dispatchIndex;
    public final MutableState firstState;
    public final MutableState secondState;

    public StorehouseValueCallback(MutableState firstState, MutableState secondState, int dispatchIndex) {
        this.dispatchIndex = dispatchIndex;
        this.firstState = firstState;
        this.secondState = secondState;
    }

    @Override
    public final Object invoke(Object arg) {
        // Both branches pass the states in the same order, first then second. Index 0 casts the
        // argument to Boolean, and any other index casts it to Integer.
        switch (dispatchIndex) {
            case 0: return WarehouseManagementActivityKt.onSwitchToggled(firstState, secondState, (Boolean) arg);
            default: return ShelvesInventorySearchScreenKt.selectDateInterval(firstState, secondState, (Integer) arg);
        }
    }
}
