/*
 * Adapts ShelfSequenceAty's static handlers to the refresh, generic callback and list-click
 * listener interfaces, holding the activity that each handler receives.
 */
package com.garsavel.merchantassistant.ui.mvvm.shelfSequence;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garsavel.merchantassistant.db.bean.BranchInfo;
import com.garsavel.merchantassistant.util.Callback;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import listener.RefreshCallback;

// 按 selector 分发 ShelfSequenceAty 的刷新、回调和列表点击事件
public final class ShelfSequenceAtyCallback implements Callback, BaseQuickAdapter.OnItemClickListener, RefreshCallback {
    public final int selector;

    public final ShelfSequenceAty activity;

    public ShelfSequenceAtyCallback(final ShelfSequenceAty activity, final int selector) {
        this.selector = selector;
        this.activity = activity;
    }

    @Override
    public void onRefresh(final RefreshLayout refreshLayout) {
        // Refresh and item clicks ignore selector.
        ShelfSequenceAty.onRefresh(activity, refreshLayout);
    }

    @Override
    public void callBack(final Object arg) {
        // Only callBack looks at selector: 0 routes a String to querySelectedShelf, and any other
        // value routes a BranchInfo to onBranchSelected; an argument of the wrong type fails at
        // the cast.
        switch (selector) {
            case 0: ShelfSequenceAty.querySelectedShelf(activity, (String) arg); break;
            default: ShelfSequenceAty.onBranchSelected(activity, (BranchInfo) arg); break;
        }
    }

    @Override
    public void onItemClick(final BaseQuickAdapter adapter, final View view, final int position) {
        ShelfSequenceAty.onItemClick(activity, adapter, view, position);
    }
}
