package com.garsavel.merchantassistant.ui.mvvm.inventory.batch;

import com.garsavel.merchantassistant.util.Callback;

public final class InventoryPlanSaveCallback implements Callback {
    @Override
    public final void callBack(Object arg) {
        // The argument must be a androidx.activity.result.ActivityResult, or this cast throws ClassCastException.
        InventoryPlanActivity$save$1.ignoreActivityResult((androidx.activity.result.ActivityResult) arg);
    }
}
