/*
 * Implements five callback interfaces for one WholeSaleOrdersActivity and forwards each to a
 * matching static handler on it. The events are child clicks in the order list, deletions, search
 * results, a draft action and a plain result notification. Item objects arrive untyped and are
 * cast to MasterBean before they reach the activity.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.garsavel.merchantassistant.base.orderlist.BaseOrderListAty;
import com.garsavel.merchantassistant.bean.SearchResultBean;
import com.garsavel.merchantassistant.net.response.MasterBean;
import com.garsavel.merchantassistant.ui.mvp.contract.AtyResultListenerManager;

public final class WholeSaleOrdersListener implements BaseOrderListAty.OnSearchResultListener, BaseOrderListAty.OnItemClickListener, AtyResultListenerManager.ResultListener, BaseOrderListAty.OnItemDeleteListener, BaseOrderListAty.OnDraftListener {
  public final WholeSaleOrdersActivity activity;

  public WholeSaleOrdersListener(WholeSaleOrdersActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onItemChildClick(RecyclerView.Adapter adapter, View view, Object t, int position) {
    // A list item that is not a MasterBean throws ClassCastException here, before the handler
    // runs.
    WholeSaleOrdersActivity.onOrderItemChildClick(activity, adapter, view, (MasterBean) t, position);
  }

  @Override
  public void result() {
    WholeSaleOrdersActivity.onResultReturned(activity);
  }

  @Override
  public void onDraft() {
    WholeSaleOrdersActivity.onDraftClick(activity);
  }

  @Override
  public void onResult(SearchResultBean result) {
    WholeSaleOrdersActivity.onSearchResult(activity, result);
  }

  @Override
  public void onItemDelete(Object t, int position) {
    // Uses the same MasterBean cast as the click handler, and passes the position through
    // unchanged.
    WholeSaleOrdersActivity.onOrderItemDelete(activity, (MasterBean) t, position);
  }
}
