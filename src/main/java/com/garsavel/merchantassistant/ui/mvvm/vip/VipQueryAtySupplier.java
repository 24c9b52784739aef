/*
 * Adapts two VipQueryAty static getters to a Kotlin Function0, with type 0 reading the pay flag
 * and any other type returning getLazyValue's result.
 */
package com.garsavel.merchantassistant.ui.mvvm.vip;

import kotlin.jvm.functions.Function0;

public final class VipQueryAtySupplier implements Function0 {
  public final int type;
  public final VipQueryAty aty;

  public VipQueryAtySupplier(VipQueryAty aty, int type) {
    this.type = type;
    this.aty = aty;
  }

  @Override
  public final Object invoke() {
    switch (type) {
      case 0:
        return VipQueryAty.readPayFlag(aty);
      default:
        return VipQueryAty.getLazyValue(aty);
    }
  }
}
