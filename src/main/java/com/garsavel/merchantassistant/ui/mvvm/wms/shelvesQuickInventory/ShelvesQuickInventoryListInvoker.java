/*
 * A Function1 that receives an Integer position and takes the place of two per-item lambdas of the
 * list screen. Each instance holds the activity, its view model and the item list. The constructor
 * used sets kind: the argument order (activity, list, viewModel) gives 0 and routes to
 * openDetailForItem, and the order (activity, viewModel, list) gives 1 and routes to
 * showDeleteConfirm.
 */
package com.garsavel.merchantassistant.ui.mvvm.wms.shelvesQuickInventory;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class ShelvesQuickInventoryListInvoker implements Function1 {
    public final ShelvesQuickInventoryListAty activity;
    public final List items;
    // Selects which lambda body this instance runs; set by the constructor used.
    public final int kind;
    public final ShelvesQuickInventoryListViewModel viewModel;

    public ShelvesQuickInventoryListInvoker(ShelvesQuickInventoryListAty shelvesQuickInventoryListAty, List list, ShelvesQuickInventoryListViewModel shelvesQuickInventoryListViewModel) {
        this.kind = 0;
        this.activity = shelvesQuickInventoryListAty;
        this.items = list;
        this.viewModel = shelvesQuickInventoryListViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        int kind = this.kind;
        // The argument is unboxed as an Integer, so a null argument or one of another type throws
        // before either helper runs.
        int position = ((Integer) obj).intValue();
        if (kind != 0) {
            return ShelvesQuickInventoryScreenKt.showDeleteConfirm(this.activity, this.viewModel, this.items, position);
        }
        return ShelvesQuickInventoryScreenKt.openDetailForItem(this.activity, this.viewModel, this.items, position);
    }

    public ShelvesQuickInventoryListInvoker(ShelvesQuickInventoryListAty shelvesQuickInventoryListAty, ShelvesQuickInventoryListViewModel shelvesQuickInventoryListViewModel, List list) {
        this.kind = 1;
        this.activity = shelvesQuickInventoryListAty;
        this.viewModel = shelvesQuickInventoryListViewModel;
        this.items = list;
    }
}
