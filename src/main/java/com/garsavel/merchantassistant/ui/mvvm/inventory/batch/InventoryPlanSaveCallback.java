package com.garsavel.merchantassistant.ui.mvvm.inventory.batch;

import com.garsavel.merchantassistant.util.Callback;

public final class InventoryPlanSaveCallback implements Callback {
    @Override
    public final void callBack(Object arg) {
        // The argument must be a j.a_2, or this cast throws ClassCastException.
        InventoryPlanActivity$save$1.ignoreActivityResult((j.a_2) arg);
    }
}
