/*
 * Sends a loaded list and item clicks on the shop-guide screen to ShopGuideActivity, so one object
 * serves both the network success callback and the adapter click listener.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garsavel.merchantassistant.net.subscriber.OnSuccessListener;

import java.util.List;

public final class ShopGuideListener implements BaseQuickAdapter.OnItemClickListener, OnSuccessListener {
    public final ShopGuideActivity activity;

    public ShopGuideListener(ShopGuideActivity activity) {
        this.activity = activity;
    }

    /**
     * The success payload is cast to List without checking its element type.
     */
    @Override
    public void onNext(Object param) {
        ShopGuideActivity.onClerListLoaded(this.activity, (List) param);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        ShopGuideActivity.onItemClick(this.activity, adapter, view, position);
    }
}
