/*
 * One-argument Kotlin function whose untyped target is cast according to kind. The target and the
 * argument go to a static method on InventoryBatchDetailViewModel or
 * InventoryDiscrepancyLPDealDialog, and invoke returns that method's result.
 */
package com.garsavel.merchantassistant.ui.mvvm.inventory.batch;

import com.garsavel.merchantassistant.net.httpResult.HttpResult;

import java.util.List;

public final class SortClickListener implements kotlin.jvm.functions.Function1 {
    public final int kind;
    public final Object target;

    public SortClickListener(final Object target, final int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(final Object p1) {
        // Kind 0 needs a String target and a List argument, and kind 1 needs a view model target
        // and an HttpResult. Any other kind needs a dialog target and an Integer argument.
        switch (this.kind) {
            case 0:
                return InventoryBatchDetailViewModel.findInventoryBatch$lambda$16((String)this.target, (List)p1);
            case 1:
                return InventoryBatchDetailViewModel.onChangeInventoryBatchStatusError$lambda$6((InventoryBatchDetailViewModel)this.target, (HttpResult)p1);
            default:
                return InventoryDiscrepancyLPDealDialog.binding_delegate$lambda$4((InventoryDiscrepancyLPDealDialog)this.target, (Integer)p1);
        }
    }
}
