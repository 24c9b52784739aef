/*
 * Adapts a CargoLocationListAty to a no-argument Kotlin function: invoke dispatches on kind, where
 * 0 returns CargoLocationListAty.getIntentItem(aty) and any other value returns
 * CargoLocationListScreenKt.finishScreen(aty).
 */
package com.garsavel.merchantassistant.ui.mvvm.wms.shelvesOn.cargoLocation;

import kotlin.jvm.functions.Function0;

public final
class CargoLocationListAtyInvoker implements Function0 {
  public final CargoLocationListAty aty;

  public final int kind;


  public CargoLocationListAtyInvoker
  (CargoLocationListAty aty, int kind) { this.kind = kind; this.aty = aty; }

  @Override
  public final Object invoke() {
    switch (kind) {
      case 0:
        return CargoLocationListAty.getIntentItem(aty);

      default:
        return CargoLocationListScreenKt.finishScreen(aty);

    }
  }
}
