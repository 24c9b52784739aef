/*
 * Turns one detail screen action into a no-argument function chosen by type at construction: 0 is
 * back click, 1 is isScan, 2 is memo click, and every other value is action click. Each returns
 * the called method's result.
 */
package com.garsavel.merchantassistant.ui.mvvm.wms.wmsProcurementStorage.detail;

import kotlin.jvm.functions.Function0;

public final class DetailNoArgFunction implements Function0 {
  public final WmsProcurementStorageDetailAty aty;

  public DetailNoArgFunction(WmsProcurementStorageDetailAty aty, int i) {
    this.type = i;
    this.aty = aty;
  }

  @Override
  public final Object invoke() {
    switch (type) {
      case 0:
        return WmsProcurementStorageDetailAty.onBackClick(aty);
      case 1:
        return WmsProcurementStorageDetailAty.isScan(aty);
      case 2:
        return WmsProcurementStorageDetailAty.onMemoClick(aty);
    }
    return WmsProcurementStorageDetailAty.onActionClick(aty);
  }

  public final int type;
}
