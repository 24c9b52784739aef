/*
 * Adapts four VipQueryAty static handlers to one Kotlin Function1. The type set at construction
 * picks the handler, and the argument is cast to the type that handler expects.
 */
package com.garsavel.merchantassistant.ui.mvvm.vip;

import android.view.View;

import com.garsavel.merchantassistant.net.response.VipInfoResp;

import kotlin.jvm.functions.Function1;

public final class VipQueryAtyCallback implements Function1 {
  public final int type;
  public final VipQueryAty aty;

  public VipQueryAtyCallback(VipQueryAty aty, int type) {
    this.type = type;
    this.aty = aty;
  }

  @Override
  public final Object invoke(Object obj) {
    // 0 expects a VipQueryState and 1 a VipInfoResp. 2 and any other value expect a View, with 2
    // going to the primary handler and every other value to the secondary one.
    switch (type) {
      case 0:
        return VipQueryAty.handleQueryState(aty, (VipQueryState) obj);
      case 1:
        return VipQueryAty.handleVipInfo(aty, (VipInfoResp) obj);
      case 2:
        return VipQueryAty.onPrimaryClick(aty, (View) obj);
      default:
        return VipQueryAty.onSecondaryClick(aty, (View) obj);
    }
  }
}
