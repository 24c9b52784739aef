/*
 * Presenter for batch lookup during inventory entry. It fills a BatchNoReq from the caller's
 * number and the current operator, then returns the model's Observable without subscribing,
 * leaving subscription and threading to the caller.
 */
package com.garsavel.merchantassistant.ui.mvvm.inventory.inventoryEntry;

import com.garsavel.merchantassistant.base.BaseViewModel;
import com.garsavel.merchantassistant.net.request.BatchNoReq;
import com.garsavel.merchantassistant.net.response.InventoryBatchBean;

import java.util.List;

/**
 * 盘点录入中查询批次presenter
 *
 */

public class InventoryBatchSelectPresenter extends BaseViewModel {

    private final InventoryBatchSelectModel model;

    public InventoryBatchSelectPresenter(InventoryBatchSelectModel model) {
        this.model = model;
    }

    /**
     * The argument is written to CheckNo. OperId is read from io.reactivex.exceptions.UserSession.getOperId() on
     * every call, not cached.
     */
    public io.reactivex.Observable<List<InventoryBatchBean>> getInventoryBatch(String itemNo) {
        BatchNoReq batchNoReq = new BatchNoReq();
        batchNoReq.CheckNo = itemNo;
        batchNoReq.OperId = io.reactivex.exceptions.UserSession.getOperId();
        return model.getInventoryBatch(batchNoReq);
    }
}
