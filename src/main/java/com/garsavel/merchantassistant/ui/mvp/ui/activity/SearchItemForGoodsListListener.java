/*
 * Lets one object serve a SearchItemForGoodsListActivity as a pull-to-refresh callback, an RxJava
 * consumer and an adapter child-click listener. It has no kind, so every instance forwards each
 * event to the same static handler with the held activity first.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garsavel.merchantassistant.ui.view.ClearEditText;

import refreshlistener.RefreshCallback;
import refreshui.RefreshView;
import io.reactivex.functions.Consumer;

public final class SearchItemForGoodsListListener implements RefreshCallback, BaseQuickAdapter.OnItemChildClickListener, Consumer {
    /**
     * The only state; shared by all three callbacks.
     */
    public final SearchItemForGoodsListActivity activity;

    public SearchItemForGoodsListListener(SearchItemForGoodsListActivity searchItemForGoodsListActivity) {
        this.activity = searchItemForGoodsListActivity;
    }

    @Override // refreshlistener.RefreshCallback
    public void onRefresh(RefreshView refreshView) {
        // The RefreshView is forwarded as received.
        SearchItemForGoodsListActivity.handleRefresh(this.activity, refreshView);
    }

    @Override // io.reactivex.functions.Consumer
    public void accept(Object t) {
        // The stream must emit ClearEditText values, or the cast throws.
        SearchItemForGoodsListActivity.handleEditTextFocus(this.activity, (ClearEditText) t);
    }

    @Override // com.chad.library.adapter.base.BaseQuickAdapter.OnItemChildClickListener
    public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        // The adapter, child view and position pass through unchanged.
        SearchItemForGoodsListActivity.handleItemChildClick(this.activity, baseQuickAdapter, view, i);
    }
}
