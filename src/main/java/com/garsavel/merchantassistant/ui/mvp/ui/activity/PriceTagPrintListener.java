/*
 * One object serves three list callbacks of a price-tag print screen: search result, item child
 * click and item delete. Each is forwarded to a static handler in PriceTagPrintActivity.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.garsavel.merchantassistant.base.orderlist.BaseOrderListAty;
import com.garsavel.merchantassistant.bean.SearchResultBean;
import com.garsavel.merchantassistant.net.response.MasterBean;

public final class PriceTagPrintListener implements BaseOrderListAty.OnSearchResultListener, BaseOrderListAty.OnItemClickListener, BaseOrderListAty.OnItemDeleteListener {
    public final PriceTagPrintActivity activity;

    public PriceTagPrintListener(PriceTagPrintActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(SearchResultBean result) {
        PriceTagPrintActivity.onSearchResult(this.activity, result);
    }

    /**
     * The list item arrives untyped and is cast to MasterBean, so this listener only fits lists of
     * MasterBean.
     */
    @Override
    public void onItemChildClick(RecyclerView.Adapter adapter, View view, Object mix, int position) {
        PriceTagPrintActivity.onListItemClick(this.activity, adapter, view, (MasterBean) mix, position);
    }

    /**
     * The item is also cast to MasterBean before the delete handler receives it with its position.
     */
    @Override
    public void onItemDelete(Object item, int position) {
        PriceTagPrintActivity.onListItemDelete(this.activity, (MasterBean) item, position);
    }
}
