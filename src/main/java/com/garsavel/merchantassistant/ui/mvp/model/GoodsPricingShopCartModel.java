/*
 * Fetches shopping-cart contents from the server through the Api given to its constructor.
 * getShopCart forwards its request with a fixed action name. The Shengxian cart instead goes to
 * the Api's underlying service, and its stream is composed with RxNetUtils.ioMainMap before it is
 * returned.
 */
package com.garsavel.merchantassistant.ui.mvp.model;

import io.reactivex.Observable;
import app.util3.BaseModel;
import com.garsavel.merchantassistant.net.Api;
import com.garsavel.merchantassistant.net.CommonRequest;
import com.garsavel.merchantassistant.net.request.ShengxianCartShopReq;
import com.garsavel.merchantassistant.net.request.ShengxianCartShopResp;
import com.garsavel.merchantassistant.net.request.ShopCartReq;
import com.garsavel.merchantassistant.net.response.DetailBean;
import com.garsavel.merchantassistant.net.utils.RxNetUtils;

import java.util.List;

public class GoodsPricingShopCartModel extends BaseModel {
    private final Api mApi;

    public GoodsPricingShopCartModel(Api mApi) {
        this.mApi = mApi;
    }

    public Observable<List<DetailBean>> getShopCart(ShopCartReq req) {
        return mApi.getShopCart("GetShoppingCartList",req);
    }

    public Observable<ShengxianCartShopResp> getShengxianShopCart(String shopCode, CommonRequest<ShengxianCartShopReq> req) {
        // Unlike getShopCart, this result is transformed here by RxNetUtils.ioMainMap, so callers
        // receive the composed stream rather than the raw service Observable.
        return mApi.getApiService().getShengxianShopCart(shopCode,req)
                .compose(RxNetUtils.ioMainMap());
    }
}
