/*
 * A single object serves both as the adapter's item-child click listener and as the check-error
 * callback. Each method forwards its arguments unchanged to a static helper on the stored
 * ShelfManagerActivity.
 */
package com.garsavel.merchantassistant.ui.mvvm.cargoSpaceManager;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garsavel.merchantassistant.ui.helper.CheckErrorMsgHelper;

public final class ShelfManagerClickListener implements BaseQuickAdapter.OnItemChildClickListener, CheckErrorMsgHelper.CheckErrorCallback {
  public final ShelfManagerActivity $caller;

  public ShelfManagerClickListener(ShelfManagerActivity $caller) {
    this.$caller = $caller;
  }

  /**
   * The int from the check-error callback goes straight to onCheckErrorCallback.
   */
  @Override
  public void callback(int i) {
    ShelfManagerActivity.onCheckErrorCallback(this.$caller, i);
  }

  /**
   * The adapter, clicked child view and row position go to onAdapterItemChildClick as received.
   */
  @Override
  public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
    ShelfManagerActivity.onAdapterItemChildClick(this.$caller, adapter, view, position);
  }
}
