/*
 * Routes clicks on ClientSettleActivity views to one of its static handlers, with the mode given
 * at construction deciding which handler.
 */
package com.garsavel.merchantassistant.ui.mvvm.client_settle;

import android.view.View;

/**
 * ClientSettleActivity 中 View 点击的分发类，按 mode 选择处理方法。
 */
public final class ClientSettleClickListener implements View.OnClickListener {
  public final int mode;

  public final ClientSettleActivity activity;

  public ClientSettleClickListener(ClientSettleActivity activity, int mode) {
    this.mode = mode;
    this.activity = activity;
  }

  @Override
  public final void onClick(View p1) {
    switch (mode) {
      case 0:
        ClientSettleActivity.onBackClicked(activity, p1);
        return;
      // Only mode 0 means back; every other mode value, not just 1, goes to the settle handler.
      default:
        ClientSettleActivity.onSettleClicked(activity, p1);
        return;
    }
  }
}
