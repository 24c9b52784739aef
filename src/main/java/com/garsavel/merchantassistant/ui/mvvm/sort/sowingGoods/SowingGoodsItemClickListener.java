/*
 * Adapter click listener for SowingGoodsAty. It forwards child-view taps to onGoodsChildClick and
 * whole-item taps to selectGoodsItem, passing the activity, adapter, view and position unchanged.
 */
package com.garsavel.merchantassistant.ui.mvvm.sort.sowingGoods;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

public final class SowingGoodsItemClickListener implements BaseQuickAdapter.OnItemChildClickListener,
                                                           BaseQuickAdapter.OnItemClickListener {
    /**
     * Fixed at construction; every forwarded call targets static handlers with this activity as
     * their first argument.
     */
    public final SowingGoodsAty activity;

    public SowingGoodsItemClickListener(SowingGoodsAty instance) {
        this.activity = instance;
    }

    @Override
    public final void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        SowingGoodsAty.onGoodsChildClick(this.activity, baseQuickAdapter, view, i);
    }

    @Override
    public final void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        SowingGoodsAty.selectGoodsItem(this.activity, baseQuickAdapter, view, i);
    }
}
