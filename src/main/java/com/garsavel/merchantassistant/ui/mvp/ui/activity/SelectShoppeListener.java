/*
 * Serves SelectShoppeActivity as both its list item-click listener and its network success
 * listener. There is no selector code, so each event always reaches the same handler.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garsavel.merchantassistant.net.subscriber.OnSuccessListener;

import java.util.List;

public final class SelectShoppeListener implements OnSuccessListener, BaseQuickAdapter.OnItemClickListener {
    public final SelectShoppeActivity aty;

    public SelectShoppeListener(SelectShoppeActivity selectShoppeActivity) {
        this.aty = selectShoppeActivity;
    }

    @Override
    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        SelectShoppeActivity.handleItemClick(this.aty, baseQuickAdapter, view, i);
    }

    @Override // com.garsavel.merchantassistant.net.subscriber.OnSuccessListener
    public void onNext(Object list) {
        // The success value must be a List, and null passes through to handleShoppeList.
        SelectShoppeActivity.handleShoppeList(this.aty, (List) list);
    }
}
