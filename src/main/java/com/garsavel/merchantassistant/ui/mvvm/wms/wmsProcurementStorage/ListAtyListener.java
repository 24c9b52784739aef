/*
 * Adapts one list screen to four listener interfaces at once. Each callback forwards its
 * arguments, with the held screen instance, to a matching static method on
 * WmsProcurementStorageListAty, so the screen can register one object for search results, item
 * child clicks, tab clicks and generic callbacks.
 */
package com.garsavel.merchantassistant.ui.mvvm.wms.wmsProcurementStorage;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.garsavel.merchantassistant.base.orderlist.BaseOrderListAty;
import com.garsavel.merchantassistant.base.orderlist.Tab;
import com.garsavel.merchantassistant.bean.SearchResultBean;
import com.garsavel.merchantassistant.net.response.MasterBean;
import com.garsavel.merchantassistant.util.Callback;

public final class ListAtyListener implements BaseOrderListAty.OnSearchResultListener, BaseOrderListAty.OnItemClickListener,
    BaseOrderListAty.TabListener, Callback {
  public final WmsProcurementStorageListAty listAty;

  public ListAtyListener(WmsProcurementStorageListAty listAty) {
    this.listAty = listAty;
  }

  @Override
  public void onResult(SearchResultBean resultBean) {
    WmsProcurementStorageListAty.onSearchResult(listAty, resultBean);
  }

  @Override
  public void onItemChildClick(RecyclerView.Adapter adapter, View view, Object o, int position) {
    // The item is cast to MasterBean, so an adapter holding any other item type throws
    // ClassCastException here.
    WmsProcurementStorageListAty.onItemChildClick(listAty, adapter, view, (MasterBean) o, position);
  }

  @Override
  public void onClick(Tab tabBean, int position) {
    WmsProcurementStorageListAty.onClick(listAty, tabBean, position);
  }

  @Override
  public void callBack(Object o) {
    // An argument that is not a androidx.activity.result.ActivityResult throws ClassCastException.
    WmsProcurementStorageListAty.callBack(listAty, (androidx.activity.result.ActivityResult) o);
  }
}
