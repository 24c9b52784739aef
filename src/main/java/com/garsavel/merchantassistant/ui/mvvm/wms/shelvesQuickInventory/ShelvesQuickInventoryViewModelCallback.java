/*
 * A Callback that takes the place of three list-screen lambdas bound to the view model. Before
 * handing the incoming object to a ShelvesQuickInventoryScreenKt helper, it casts the object to
 * the type that its kind expects.
 */
package com.garsavel.merchantassistant.ui.mvvm.wms.shelvesQuickInventory;

import com.garsavel.merchantassistant.ui.mvvm.wms.shelvesInventory.ShelvesInventoryListReq;
import com.garsavel.merchantassistant.util.Callback;

import androidx.activity.result.ActivityResult;

public final class ShelvesQuickInventoryViewModelCallback implements Callback {
    // Selects which lambda body this instance runs.
    public final int kind;
    public final ShelvesQuickInventoryListViewModel viewModel;

    public ShelvesQuickInventoryViewModelCallback(ShelvesQuickInventoryListViewModel shelvesQuickInventoryListViewModel, int kind) {
        this.kind = kind;
        this.viewModel = shelvesQuickInventoryListViewModel;
    }

    @Override
    public final void callBack(Object obj) {
        // kind 0 casts to ActivityResult for onEditResultRefresh, and kind 1 casts to
        // ShelvesInventoryListReq for refreshListWithRequest. Any other value casts to
        // ActivityResult for onAddResultRefresh. An object of the wrong type throws
        // ClassCastException, while null passes the cast.
        switch (this.kind) {
            case 0:
                ShelvesQuickInventoryScreenKt.onEditResultRefresh(this.viewModel, (ActivityResult) obj);
                return;
            case 1:
                ShelvesQuickInventoryScreenKt.refreshListWithRequest(this.viewModel, (ShelvesInventoryListReq) obj);
                return;
            default:
                ShelvesQuickInventoryScreenKt.onAddResultRefresh(this.viewModel, (ActivityResult) obj);
                return;
        }
    }
}
