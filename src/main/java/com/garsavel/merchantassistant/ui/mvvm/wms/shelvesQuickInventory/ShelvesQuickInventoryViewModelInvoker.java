/*
 * A Function0 bound to the list activity and its view model that takes the place of two
 * no-argument lambdas, choosing between them by kind.
 */
package com.garsavel.merchantassistant.ui.mvvm.wms.shelvesQuickInventory;

import kotlin.jvm.functions.Function0;

public final class ShelvesQuickInventoryViewModelInvoker implements Function0 {
    public final ShelvesQuickInventoryListAty activity;
    // Selects which lambda body this instance runs.
    public final int kind;
    public final ShelvesQuickInventoryListViewModel viewModel;

    public ShelvesQuickInventoryViewModelInvoker(ShelvesQuickInventoryListAty shelvesQuickInventoryListAty, ShelvesQuickInventoryListViewModel shelvesQuickInventoryListViewModel, int kind) {
        this.kind = kind;
        this.activity = shelvesQuickInventoryListAty;
        this.viewModel = shelvesQuickInventoryListViewModel;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        // Only kind 0 calls onAddClick. Every other kind, not only 1, calls openSearchForResult
        // with the same activity and view model.
        if (kind == 0) {
            return ShelvesQuickInventoryScreenKt.onAddClick(this.activity, this.viewModel);
        }
        return ShelvesQuickInventoryScreenKt.openSearchForResult(this.activity, this.viewModel);
    }
}
