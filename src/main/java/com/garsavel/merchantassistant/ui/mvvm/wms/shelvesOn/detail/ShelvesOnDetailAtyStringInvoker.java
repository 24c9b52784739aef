/*
 * Adapts a ShelvesOnDetailAty to a one-argument Kotlin function taking a String: kind 0 passes it
 * to ShelvesOnDetailAty.showMessageToast, and any other kind passes it to showItemPutAwayMessage.
 */
package com.garsavel.merchantassistant.ui.mvvm.wms.shelvesOn.detail;

import kotlin.jvm.functions.Function1;

public final
class ShelvesOnDetailAtyStringInvoker implements Function1 {
  public final ShelvesOnDetailAty aty;

  public final int kind;


  public ShelvesOnDetailAtyStringInvoker(ShelvesOnDetailAty aty, int kind) { this.kind = kind; this.aty = aty; }

  @Override
  public final Object invoke(Object lambdaParam0) {
    switch (kind) {
      case 0:
        // A non-String argument throws ClassCastException here, while null passes the cast
        // unchanged.
        return ShelvesOnDetailAty.showMessageToast(aty, (String) lambdaParam0);

      default:
        return ShelvesOnDetailAty.showItemPutAwayMessage(aty, (String) lambdaParam0);

    }
  }
}
