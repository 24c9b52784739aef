/*
 * View click listener shared by InventoryDiscrepancyActivity and InventoryBatchListActivity. The
 * kind given at construction selects one of five static handlers, and each receives the clicked
 * view plus the stored activity cast to the type that handler expects.
 */
package com.garsavel.merchantassistant.ui.mvvm.inventory.batch;

import android.view.View;

import com.garsavel.merchantassistant.base.BaseActivity;

public final class ClickListenerAdapter implements View.OnClickListener {
    public final int kind;
    /**
     * Held as BaseActivity, so its runtime class must match the kind. The cast happens only when a
     * click arrives.
     */
    public final BaseActivity activity;

    public ClickListenerAdapter(final BaseActivity activity, final int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(final View view) {
        // Kinds 0 to 3 expect an InventoryDiscrepancyActivity. Any other value, for example 4 or
        // -1, expects an InventoryBatchListActivity.
        switch (this.kind) {
            case 0:
                InventoryDiscrepancyActivity.viewBinding$lambda$6$lambda$3((InventoryDiscrepancyActivity)this.activity, view);
                return;
            case 1:
                InventoryDiscrepancyActivity.viewBinding$lambda$1((InventoryDiscrepancyActivity)this.activity, view);
                return;
            case 2:
                InventoryDiscrepancyActivity.viewBinding$lambda$13$lambda$11((InventoryDiscrepancyActivity)this.activity, view);
                return;
            case 3:
                InventoryDiscrepancyActivity.onSearchResult$lambda$18((InventoryDiscrepancyActivity)this.activity, view);
                return;
            default:
                InventoryBatchListActivity.viewBinding$lambda$0((InventoryBatchListActivity)this.activity, view);
                return;
        }
    }
}
