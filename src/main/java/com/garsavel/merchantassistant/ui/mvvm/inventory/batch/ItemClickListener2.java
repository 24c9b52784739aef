/*
 * Adapter item click listener for InventoryBatchDetailActivity that also carries a
 * SheetListAdapter. It forwards both, with the click's adapter, view and position, to one of two
 * static methods on InventoryBatchDetailActivity$loadBatchDetail$1.
 */
package com.garsavel.merchantassistant.ui.mvvm.inventory.batch;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

public final class ItemClickListener2 implements BaseQuickAdapter.OnItemClickListener {
    public final int kind;
    public final InventoryBatchDetailActivity activity;
    /**
     * Kept separately from the adapter passed to onItemClick, so both reach the handler and the
     * two may differ.
     */
    public final InventoryBatchDetailActivity.SheetListAdapter sheetAdapter;

    public ItemClickListener2(final InventoryBatchDetailActivity activity, final InventoryBatchDetailActivity.SheetListAdapter sheetAdapter, final int kind) {
        this.kind = kind;
        this.activity = activity;
        this.sheetAdapter = sheetAdapter;
    }

    @Override
    public final void onItemClick(final BaseQuickAdapter adapter, final View view, final int position) {
        // Kind 0 picks the first handler, and every other value, such as 1 or -1, picks the
        // second.
        switch (this.kind) {
            case 0:
                InventoryBatchDetailActivity$loadBatchDetail$1.onResult$lambda$7$lambda$4$lambda$3(this.activity, this.sheetAdapter, adapter, view, position);
                return;
            default:
                InventoryBatchDetailActivity$loadBatchDetail$1.onResult$lambda$7$lambda$6$lambda$5(this.activity, this.sheetAdapter, adapter, view, position);
                return;
        }
    }
}
