/*
 * Forwards a click on a detail row to the goods-price shop-cart detail adapter along with the
 * row's bean, choosing the add handler for id 0 and the delete handler for every other id.
 */
package com.garsavel.merchantassistant.ui.adapter;

import android.view.View;

import com.garsavel.merchantassistant.net.response.DetailBean;

public final class GoodsPriceClickListener implements View.OnClickListener {
    public final GoodsPriceShopCartDetailAdapter adapter;
    public final DetailBean bean;
    public final int switchId;

    public GoodsPriceClickListener(GoodsPriceShopCartDetailAdapter goodsPriceShopCartDetailAdapter, DetailBean detailBean, int i) {
        this.switchId = i;
        this.adapter = goodsPriceShopCartDetailAdapter;
        this.bean = detailBean;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        // The adapter and bean are passed unchanged, so the handler receives the objects captured
        // when the listener was built, not values read from the clicked view.
        switch (this.switchId) {
            case 0:
                GoodsPriceShopCartDetailAdapter.onAddItemClick(this.adapter, this.bean, v);
                return;
            default:
                GoodsPriceShopCartDetailAdapter.onDeleteItemClick(this.adapter, this.bean, v);
                return;
        }
    }
}
