/*
 * Adapts a ShelvesOnDetailAty to a no-argument Kotlin function selected by kind: 0
 * completePutAwayAndFinish, 1 putAwayItem, 2 getItemFromIntent, 3 checkPutAwayQtyEntered, 4
 * finishPutAwayWithSuccess, each a static method of ShelvesOnDetailAty given aty.
 */
package com.garsavel.merchantassistant.ui.mvvm.wms.shelvesOn.detail;

import kotlin.jvm.functions.Function0;

public final
class ShelvesOnDetailAtyInvoker implements Function0 {
  public final ShelvesOnDetailAty aty;

  public final int kind;


  public ShelvesOnDetailAtyInvoker(ShelvesOnDetailAty aty, int kind) { this.kind = kind; this.aty = aty; }

  @Override
  public final Object invoke() {
    switch (kind) {
      case 0:
        return ShelvesOnDetailAty.completePutAwayAndFinish(aty);

      case 1:
        return ShelvesOnDetailAty.putAwayItem(aty);

      case 2:
        return ShelvesOnDetailAty.getItemFromIntent(aty);

      case 3:
        return ShelvesOnDetailAty.checkPutAwayQtyEntered(aty);

      case 4:
        return ShelvesOnDetailAty.finishPutAwayWithSuccess(aty);

      // Any kind outside 0 to 4, negatives included, calls
      // ShelvesOnDetailScreenKt.closeDetailScreen instead.
      default:
        return ShelvesOnDetailScreenKt.closeDetailScreen(aty);

    }
  }
}
