/*
 * Acts for the batch list screen both as its adapter's item click listener and as the success
 * callback of its data load, and forwards each event to a static handler on the activity it was
 * built with.
 */
package com.garsavel.merchantassistant.ui.mvvm.inventory.inventoryEntry;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garsavel.merchantassistant.net.subscriber.OnSuccessListener;

import java.util.List;

public final class InventoryBatchSelectListener implements BaseQuickAdapter.OnItemClickListener, OnSuccessListener {
    public final InventoryBatchSelectActivity activity;

    public InventoryBatchSelectListener(InventoryBatchSelectActivity inventoryBatchSelectActivity) {
        this.activity = inventoryBatchSelectActivity;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        InventoryBatchSelectActivity.onAdapterItemClick(this.activity, baseQuickAdapter, view, i);
    }

    @Override
    public final void onNext(Object obj) {
        // The loaded value is assumed to be a List; any other type fails the cast.
        InventoryBatchSelectActivity.onDataLoaded(this.activity, (List) obj);
    }
}
