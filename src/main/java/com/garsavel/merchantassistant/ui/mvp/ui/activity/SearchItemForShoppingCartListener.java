/*
 * Gives a shopping cart item search screen one object for load-more, RxJava Consumer and item
 * child click events. Each is forwarded, with the stored activity, to a static method of
 * SearchItemForShoppingCartActivity. There is no kind, so each interface has exactly one handler.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

public final class SearchItemForShoppingCartListener
        implements com.scwang.smartrefresh.layout.listener.OnLoadMoreListener, io.reactivex.functions.Consumer, BaseQuickAdapter.OnItemChildClickListener {

    public SearchItemForShoppingCartListener( SearchItemForShoppingCartActivity activity ) {
        this.activity = activity;
    }

    @Override
    public final void accept(Object obj) {
        // Every value the stream emits must be a Long, or the cast throws ClassCastException
        // inside the consumer.
        SearchItemForShoppingCartActivity.onLongValue(activity, (Long) obj);
    }
    
    @Override
    public void onLoadMore( com.scwang.smartrefresh.layout.api.RefreshLayout layout ) {
        SearchItemForShoppingCartActivity.onRefreshLayout( activity, layout );
    }
    
    @Override
    public void onItemChildClick( BaseQuickAdapter adapter, View view, int position ) {
        SearchItemForShoppingCartActivity.onItemChildClick( activity, adapter, view, position );
    }

    public final SearchItemForShoppingCartActivity activity;
    
}// end final class SearchItemForShoppingCartListener
