/*
 * Adapter click listener for the list in SowingGoodsByBoardAty. It forwards whole-row taps to
 * onAdapterItemClick and child-view taps to onAdapterChildClick, passing the activity, adapter,
 * clicked view and position unchanged.
 */
package com.garsavel.merchantassistant.ui.mvvm.sort.sowingByBoard;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

public final class SowingByBoardItemClickListener implements BaseQuickAdapter.OnItemClickListener,
                                                             BaseQuickAdapter.OnItemChildClickListener {
    /**
     * Fixed at construction; every click is forwarded to static handlers with this activity as
     * their first argument.
     */
    public final SowingGoodsByBoardAty activity;

    public SowingByBoardItemClickListener(SowingGoodsByBoardAty instance) {
        this.activity = instance;
    }

    @Override
    public final void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        SowingGoodsByBoardAty.onAdapterChildClick(this.activity, baseQuickAdapter, view, i);
    }

    @Override
    public final void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        SowingGoodsByBoardAty.onAdapterItemClick(this.activity, baseQuickAdapter, view, i);
    }
}
