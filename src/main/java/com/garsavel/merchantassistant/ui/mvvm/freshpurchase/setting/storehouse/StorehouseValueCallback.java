package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.setting.storehouse;

import androidx.compose.runtime.b1_2;

import com.garsavel.merchantassistant.ui.mvvm.wms.search.ShelvesInventorySearchScreenKt;

import functional.UnaryFunction;

// Shared one-argument lambda over two captured states; the index selects the body.
public final class StorehouseValueCallback implements UnaryFunction {

    /**
     * 0 runs onSwitchToggled with a Boolean argument. Any other value runs selectDateInterval with
     * an Integer argument.
     */
    public final int dispatchIndex;
    public final b1_2 firstState;
    public final b1_2 secondState;

    /**
     * The constructor takes the states before the index. Both states reach the target in the order
     * firstState, secondState.
     */
    public StorehouseValueCallback(b1_2 firstState, b1_2 secondState, int dispatchIndex) {
        this.dispatchIndex = dispatchIndex;
        this.firstState = firstState;
        this.secondState = secondState;
    }

    @Override
    public final Object invoke(Object arg) {
        switch (dispatchIndex) {
            case 0: return WarehouseManagementActivityKt.onSwitchToggled(firstState, secondState, (Boolean) arg);
            default: return ShelvesInventorySearchScreenKt.selectDateInterval(firstState, secondState, (Integer) arg);
        }
    }
}
