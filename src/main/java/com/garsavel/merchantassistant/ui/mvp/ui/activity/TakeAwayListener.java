/*
 * Collects TakeAwayActivity's scan, list click, child click, pull-to-refresh, load-more, tab and
 * timer callbacks into one object. It has no selector code, so each callback always runs the same
 * static activity handler with its arguments passed unchanged.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garsavel.merchantassistant.ui.view.tabview.Tab;
import com.garsavel.merchantassistant.ui.view.tabview.TabViewLayout;
import com.garsavel.merchantassistant.util.ScanUtils;

public final class TakeAwayListener implements ScanUtils.OnScanResultListener, BaseQuickAdapter.OnItemChildClickListener,
        BaseQuickAdapter.OnItemClickListener, TabViewLayout.CheckListener, com.scwang.smartrefresh.layout.listener.OnRefreshListener, com.scwang.smartrefresh.layout.listener.OnLoadMoreListener, io.reactivex.functions.Consumer {
    public final TakeAwayActivity aty;

    public TakeAwayListener(TakeAwayActivity takeAwayActivity) {
        this.aty = takeAwayActivity;
    }

    @Override // com.garsavel.merchantassistant.util.ScanUtils.OnScanResultListener
    public void result(String barCode) {
        // The scanned bar code string is forwarded as it is, so any check on empty or malformed
        // input is left to the activity.
        TakeAwayActivity.handleScanResult(this.aty, barCode);
    }

    @Override
    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        TakeAwayActivity.handleItemClick(this.aty, baseQuickAdapter, view, i);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        // Item clicks and child-view clicks arrive through separate library interfaces and go to
        // separate activity handlers, although both receive the same adapter, view and position.
        TakeAwayActivity.handleItemChildClick(this.aty, baseQuickAdapter, view, i);
    }

    @Override
    public void onRefresh(com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
        // The refresh layout is handed over so the activity can finish refreshing on it. Loading
        // more below is handled the same way through a separate handler.
        TakeAwayActivity.handleRefresh(this.aty, refreshLayout);
    }

    @Override
    public void onLoadMore(com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
        TakeAwayActivity.handleLoadMore(this.aty, refreshLayout);
    }

    @Override
    public void accept(Object o) {
        // The consumed value is cast to Long, so this object must subscribe only to streams that
        // emit Long values, such as interval timers.
        TakeAwayActivity.handleIntervalTick(this.aty, (Long) o);
    }

    @Override // com.garsavel.merchantassistant.ui.view.tabview.TabViewLayout.CheckListener
    public void onCheckListener(TabViewLayout tabViewLayout, Tab tab, int i) {
        // Passes on the tab layout, the tab that was checked and its index, so the activity can
        // pick what to show from any of them.
        TakeAwayActivity.handleTabChecked(this.aty, tabViewLayout, tab, i);
    }
}
