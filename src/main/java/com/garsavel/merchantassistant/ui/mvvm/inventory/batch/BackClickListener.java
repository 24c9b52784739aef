/*
 * Callback for InventoryBatchDetailActivity that sends an activity result to one of three static
 * handlers, chosen by the kind fixed at construction. Kind 0 goes to a method on
 * InventoryBatchDetailActivity$toInventoryEntryDetail$1 and the other two go to the activity
 * itself. Nothing is returned, so the handlers act only through side effects.
 */
package com.garsavel.merchantassistant.ui.mvvm.inventory.batch;

import com.garsavel.merchantassistant.util.Callback;

public final class BackClickListener implements Callback {
    public final int kind;
    public final InventoryBatchDetailActivity activity;

    public BackClickListener(final InventoryBatchDetailActivity activity, final int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void callBack(final Object result) {
        // Every branch casts the result to androidx.activity.result.ActivityResult, so a result of another type throws
        // ClassCastException whatever the kind.
        switch (this.kind) {
            case 0:
                InventoryBatchDetailActivity$toInventoryEntryDetail$1.toInventoryEntryDetail$lambda$17(this.activity, (androidx.activity.result.ActivityResult)result);
                return;
            case 1:
                InventoryBatchDetailActivity.toBatchEntrySimple$lambda$18(this.activity, (androidx.activity.result.ActivityResult)result);
                return;
            // Any kind other than 0 or 1 lands here.
            default:
                InventoryBatchDetailActivity.viewBinding$lambda$10$lambda$9(this.activity, (androidx.activity.result.ActivityResult)result);
                return;
        }
    }
}
