/*
 * Binds a detail screen, a DetailBean and an index into a one-argument function whose argument
 * must be a DetailBean. invoke() passes the bound bean, index and argument to callback when type
 * is 0, otherwise to callback_1. Any other argument type throws ClassCastException.
 */
package com.garsavel.merchantassistant.ui.mvvm.wms.wmsProcurementStorage.detail;

import com.garsavel.merchantassistant.net.response.DetailBean;

import kotlin.jvm.functions.Function1;

public final class DetailItemFunction implements Function1 {
  public final WmsProcurementStorageDetailAty aty;

  public final DetailBean bean;

  public final int index;

  public DetailItemFunction(
      WmsProcurementStorageDetailAty aty,
      DetailBean detailBean,
      int i,
      int i2) {
    this.type = i2;
    this.aty = aty;
    this.bean = detailBean;
    this.index = i;
  }

  @Override
  public final Object invoke(Object obj) {
    switch (type) {
      case 0:
        int i = index;
        return WmsProcurementStorageDetailAty.callback(aty, bean, i, (DetailBean) obj);
    }
    int i2 = index;
    return WmsProcurementStorageDetailAty.callback_1(aty, bean, i2, (DetailBean) obj);
  }

  public final int type;
}
