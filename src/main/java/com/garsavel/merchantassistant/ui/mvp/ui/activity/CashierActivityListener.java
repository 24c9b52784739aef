/*
 * Forwards two kinds of events from one CashierActivity to its static handlers. Adapter item
 * clicks pass through unchanged, and a successful network result is cast to a List before it is
 * handed over.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garsavel.merchantassistant.net.subscriber.OnSuccessListener;

import java.util.List;

public final class CashierActivityListener implements OnSuccessListener, BaseQuickAdapter.OnItemClickListener {
  public final CashierActivity activity;

  public CashierActivityListener(CashierActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
    CashierActivity.onCashierItemClick(activity, adapter, view, position);
  }

  @Override
  public void onNext(Object mdata) {
    // A result that is not a List throws ClassCastException here; a null result passes the cast.
    CashierActivity.onCashierListLoaded(activity, (List) mdata);
  }
}
