/*
 * Forwards two kinds of events to ClientSettleActivity's static handlers. One is clicks on child
 * views inside adapter rows, passed with the adapter and row position. The other is results
 * delivered through the Callback interface.
 */
package com.garsavel.merchantassistant.ui.mvvm.client_settle;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garsavel.merchantassistant.util.Callback;

/**
 * ClientSettleActivity 中条目子控件点击及结果回调的分发类。
 */
public final class ClientSettleItemCallback implements BaseQuickAdapter.OnItemChildClickListener, Callback {
  public final ClientSettleActivity activity;

  public ClientSettleItemCallback(ClientSettleActivity activity) {
    this.activity = activity;
  }

  @Override
  public void callBack(Object arg) {
    // The argument must be a androidx.activity.result.ActivityResult; any other type throws ClassCastException.
    ClientSettleActivity.onPayResultReceived(activity, (androidx.activity.result.ActivityResult) arg);
  }

  @Override
  public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
    // The adapter, clicked view and row position are passed through unchanged.
    ClientSettleActivity.onItemChildClicked(activity, adapter, view, position);
  }
}
