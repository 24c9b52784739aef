/*
 * Registers one object as both the item-click and the item-child-click listener of the
 * ShoppeManageActivity list. Each event goes to a fixed static handler, together with the adapter,
 * view and position.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

public final class ShoppeManageItemListener implements BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener {
    public final ShoppeManageActivity activity;

    public ShoppeManageItemListener(ShoppeManageActivity shoppeManageActivity) {
        this.activity = shoppeManageActivity;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        // Every child click goes to onCallClick, with no check here of which child view was hit.
        ShoppeManageActivity.onCallClick(activity, baseQuickAdapter, view, i);
    }

    @Override
    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        ShoppeManageActivity.onItemClick(activity, baseQuickAdapter, view, i);
    }
}
