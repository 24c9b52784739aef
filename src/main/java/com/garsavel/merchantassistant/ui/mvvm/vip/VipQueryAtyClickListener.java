/*
 * Routes a View click to one of two VipQueryAty static handlers: type 0 goes to onCancelClick, and
 * any other type goes to onButtonClick.
 */
package com.garsavel.merchantassistant.ui.mvvm.vip;

import android.view.View;

public final class VipQueryAtyClickListener implements View.OnClickListener {
  public final int type;
  public final VipQueryAty aty;

  public VipQueryAtyClickListener(VipQueryAty aty, int type) {
    this.type = type;
    this.aty = aty;
  }

  @Override
  public final void onClick(View view) {
    switch (type) {
      case 0:
        VipQueryAty.onCancelClick(aty, view);
        return;
      default:
        VipQueryAty.onButtonClick(aty, view);
        return;
    }
  }
}
