/*
 * Binds one DetailBean of ShopCartActivity to two callbacks: the supplier price list loaded from
 * the network and the price picked in SupPriceDialog. Both callbacks pass the same bean, so each
 * row needs its own instance.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity;

import com.garsavel.merchantassistant.bean.SupPriceBean;
import com.garsavel.merchantassistant.net.response.DetailBean;
import com.garsavel.merchantassistant.net.subscriber.OnSuccessListener;
import com.garsavel.merchantassistant.ui.dialog.SupPriceDialog;

import java.util.List;

public final class ShopCartCallback implements OnSuccessListener, SupPriceDialog.CallBack {
    public final ShopCartActivity host;
    public final DetailBean bean;

    public ShopCartCallback(ShopCartActivity activity, DetailBean bean) {
        host = activity;
        this.bean = bean;
    }

    @Override
    public void ok(SupPriceBean selected) {
        ShopCartActivity.onSupSelected(host, bean, selected);
    }

    @Override
    public void onNext(Object response) {
        // The response must be a List. It is handed over together with the bean it was loaded for.
        List list = (List) response;
        ShopCartActivity.onSupListLoaded(host, bean, list);
    }
}
