/*
 * A single class that can act as an RxJava Function, an RxJava Consumer and both adapter click
 * listeners. It holds one untyped target, and each entry point casts that target to the type its
 * handler needs. Only apply reads kind, while accept, onItemChildClick and onItemClick each always
 * use one fixed handler.
 */
package com.garsavel.merchantassistant.ui.mvvm.inventory.batch;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

public final class ItemClickDispatcher implements io.reactivex.functions.Function, io.reactivex.functions.Consumer, BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.OnItemClickListener {
    public final int kind;
    /**
     * Its runtime type must fit whichever entry point is called. It must be an ObservableCallback
     * for accept, a SortClickListener or BasicSettingClickListener for apply, and an
     * InventoryDiscrepancyLPDealDialog or RangeItemSelectActivity for the click callbacks.
     */
    public final Object target;

    public ItemClickDispatcher(final Object target, final int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void accept(final Object p1) {
        // The target is cast to ObservableCallback, and p1 is passed on uncast.
        InventoryBatchListActivity.sam$androidx_lifecycle_Observer$0((ObservableCallback)this.target, p1);
    }

    @Override
    public Object apply(final Object p1) {
        // Kind 0 casts the target to SortClickListener and any other kind casts it to
        // BasicSettingClickListener.
        switch (this.kind) {
            case 0:
                return InventoryBatchDetailViewModel.toInventoryBatch$lambda$14((SortClickListener)this.target, p1);
            default:
                return InventoryDiscrepancyActivity$showDoubleQuotationTipsDialog$1.viewBinding$lambda$9$lambda$3((BasicSettingClickListener)this.target, p1);
        }
    }

    @Override
    public void onItemChildClick(final BaseQuickAdapter adapter, final View view, final int position) {
        InventoryDiscrepancyLPDealDialog.viewBinding$lambda$7$lambda$5((InventoryDiscrepancyLPDealDialog)this.target, adapter, view, position);
    }

    @Override
    public void onItemClick(final BaseQuickAdapter adapter, final View view, final int position) {
        RangeItemSelectActivity.viewBinding$lambda$4((RangeItemSelectActivity)this.target, adapter, view, position);
    }
}
