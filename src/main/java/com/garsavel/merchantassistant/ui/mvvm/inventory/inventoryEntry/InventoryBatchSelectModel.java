/*
 * Data layer for batch lookup: keeps the injected Api and passes a batch-number request straight
 * to it, returning its Observable unchanged.
 */
package com.garsavel.merchantassistant.ui.mvvm.inventory.inventoryEntry;

import com.garsavel.merchantassistant.net.Api;
import com.garsavel.merchantassistant.net.request.BatchNoReq;
import com.garsavel.merchantassistant.net.response.InventoryBatchBean;

import java.util.List;

import app.util3.BaseModel;

public class InventoryBatchSelectModel extends BaseModel {

    private final Api mApi;

    public InventoryBatchSelectModel(Api api) {
        mApi = api;
    }

    public io.reactivex.Observable<List<InventoryBatchBean>> getInventoryBatch(BatchNoReq req) {
        return mApi.getInventoryBatch(req);
    }
}
