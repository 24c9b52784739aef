/*
 * Connects the list presenter to RxJava. As a Function it tags each sheet with its audit status,
 * and as a success callback it routes a result to the load handler or the delete handler according
 * to action.
 */
package com.garsavel.merchantassistant.ui.mvvm.inventory.inventoryEntry;

import com.garsavel.merchantassistant.net.httpResult.HttpResult;
import com.garsavel.merchantassistant.net.response.MasterBean;
import com.garsavel.merchantassistant.net.subscriber.OnSuccessListener;

import java.util.List;

import io.reactivex.functions.Function;

public final class InventoryEntryListPresenterListener implements OnSuccessListener, Function {
    public final int action;
    public final InventoryEntryListPresenter presenter;

    public InventoryEntryListPresenterListener(InventoryEntryListPresenter inventoryEntryListPresenter, int action) {
        this.action = action;
        this.presenter = inventoryEntryListPresenter;
    }

    @Override
    public final Object apply(Object masterBean) {
        return InventoryEntryListPresenter.applyOrderStatus(this.presenter, (MasterBean) masterBean);
    }

    @Override
    public final void onNext(Object obj) {
        switch (this.action) {
            case 0:
                InventoryEntryListPresenter.dispatchOrderDataLoaded(this.presenter, (List) obj);
                return;
            // Every action except 0 expects an HttpResult, such as the one that deleteSheet's
            // action 2 listener receives.
            default:
                InventoryEntryListPresenter.dispatchDeleteSheetResult(this.presenter, (HttpResult) obj);
                return;
        }
    }
}
