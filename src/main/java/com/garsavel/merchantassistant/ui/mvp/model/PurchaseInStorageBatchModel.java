/*
 * Fetches the purchase in-storage batch list by passing the caller's search request straight to
 * Api.getPurchaseInStorage and returning that Observable unchanged. mApi is set from outside after
 * construction, so it is null until injection.
 */
package com.garsavel.merchantassistant.ui.mvp.model;

import app.util3.BaseModel;
import com.garsavel.merchantassistant.net.Api;
import com.garsavel.merchantassistant.net.request.PostSearchDate;
import com.garsavel.merchantassistant.net.response.FreshPrBillCPrePort;
import com.garsavel.merchantassistant.ui.mvp.contract.PurchaseInStorageBatchContract;

import java.util.List;

public class PurchaseInStorageBatchModel extends BaseModel implements PurchaseInStorageBatchContract.Model {

    Api mApi;

    @Override
    public io.reactivex.Observable<List<FreshPrBillCPrePort>> getOrderDetai(PostSearchDate postSearchDate) {
        return mApi.getPurchaseInStorage(postSearchDate);
    }


}
