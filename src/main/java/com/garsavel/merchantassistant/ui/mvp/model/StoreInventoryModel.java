/*
 * Store inventory model that forwards a PromotionReq to the Api's inventory stock call and returns
 * the resulting Observable of StockBean lists.
 */
package com.garsavel.merchantassistant.ui.mvp.model;

import com.garsavel.merchantassistant.net.Api;
import com.garsavel.merchantassistant.net.request.PromotionReq;
import com.garsavel.merchantassistant.net.response.StockBean;
import com.garsavel.merchantassistant.ui.mvp.contract.StoreInventoryContract;

import io.reactivex.Observable;
import app.util3.BaseModel;

import java.util.List;

public class StoreInventoryModel extends BaseModel implements StoreInventoryContract.Model {
    /**
     * Package-private so StoreInventoryModel_MembersInjector can assign it; it stays null until
     * injection, so getInfo must not run before then.
     */
    Api mApi;

    @Override
    public Observable<List<StockBean>> getInfo(PromotionReq promotionReq) {
        return mApi.getInventoryStock(promotionReq);
    }
}
