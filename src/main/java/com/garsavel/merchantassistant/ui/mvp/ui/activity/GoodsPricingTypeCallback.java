/*
 * Connects GoodsPricingTypeActivity to a list adapter and to a network success callback, so a row
 * click reaches onItemClick and loaded data reaches setAdapterData. The loaded data must be a List
 * or the cast throws, and the raw cast does not check its elements.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garsavel.merchantassistant.net.subscriber.OnSuccessListener;

import java.util.List;

public final class GoodsPricingTypeCallback implements BaseQuickAdapter.OnItemClickListener, OnSuccessListener {

    public final GoodsPricingTypeActivity activity;

    public GoodsPricingTypeCallback(GoodsPricingTypeActivity goodsPricingTypeActivity) {
        this.activity = goodsPricingTypeActivity;
    }

    @Override // com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener
    public final void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        GoodsPricingTypeActivity.onItemClick(this.activity, baseQuickAdapter, view, position);
    }

    @Override // com.garsavel.merchantassistant.net.subscriber.OnSuccessListener
    public final void onNext(Object obj) {
        GoodsPricingTypeActivity.setAdapterData(this.activity, (List) obj);
    }
}
