/*
 * Adapts two callback interfaces onto a FreshWeighPurchaseListFragment: a DetailBean delivered
 * through the app's Callback, and BaseQuickAdapter item clicks, each forwarded with the fragment
 * to its static handler.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.freshWeigh.list;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garsavel.merchantassistant.net.response.DetailBean;
import com.garsavel.merchantassistant.util.Callback;

public final class FreshWeighPurchaseListCallback implements Callback, BaseQuickAdapter.OnItemClickListener {
    public final FreshWeighPurchaseListFragment fragment;

    public FreshWeighPurchaseListCallback(FreshWeighPurchaseListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void callBack(Object obj) {
        // The cast assumes the callback delivers a DetailBean; any other object throws
        // ClassCastException.
        FreshWeighPurchaseListFragment.onDetailBeanCallback(this.fragment, (DetailBean) obj);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        FreshWeighPurchaseListFragment.onListItemClick(this.fragment, adapter, view, position);
    }
}
