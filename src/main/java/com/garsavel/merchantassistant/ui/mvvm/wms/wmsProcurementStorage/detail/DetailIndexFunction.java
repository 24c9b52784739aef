/*
 * Captures a detail screen and an index as a no-argument function. invoke() calls handleIndex when
 * type is 0 and callback_2 for any other type, returning that method's result.
 */
package com.garsavel.merchantassistant.ui.mvvm.wms.wmsProcurementStorage.detail;

import kotlin.jvm.functions.Function0;

public final class DetailIndexFunction implements Function0 {
  public final WmsProcurementStorageDetailAty aty;

  public final int index;

  public DetailIndexFunction(WmsProcurementStorageDetailAty aty, int i, int i2) {
    this.type = i2;
    this.aty = aty;
    this.index = i;
  }

  @Override
  public final Object invoke() {
    switch (type) {
      case 0:
        return WmsProcurementStorageDetailAty.handleIndex(aty, index);
    }
    return WmsProcurementStorageDetailAty.callback_2(aty, index);
  }

  public final int type;
}
