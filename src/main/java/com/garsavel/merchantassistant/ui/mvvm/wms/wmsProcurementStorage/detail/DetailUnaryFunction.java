/*
 * Turns one of seven detail screen handlers into a one-argument function, chosen by the type given
 * at construction. invoke() casts its argument to the type that handler takes and returns the
 * handler's result. The caller must therefore pass a matching object, or a ClassCastException is
 * thrown.
 */
package com.garsavel.merchantassistant.ui.mvvm.wms.wmsProcurementStorage.detail;

import com.garsavel.merchantassistant.net.response.TemplateBean;
import com.garsavel.merchantassistant.ui.mvvm.base.orderDetail.entity.OrderHeadEntity;
import com.garsavel.merchantassistant.ui.mvvm.base.orderDetail.state.IOrderButton;

import okhttp3.ResponseBody;

import kotlin.jvm.functions.Function1;

public final class DetailUnaryFunction implements Function1 {
  public final WmsProcurementStorageDetailAty aty;

  public DetailUnaryFunction(WmsProcurementStorageDetailAty aty, int i) {
    this.type = i;
    this.aty = aty;
  }

  @Override
  public final Object invoke(Object obj) {
    switch (type) {
      case 0:
        return WmsProcurementStorageDetailAty.onBottomButtonClick(aty, (OrderHeadEntity) obj);
      case 1:
        return WmsProcurementStorageDetailAty.scanPrint(aty, (ResponseBody) obj);
      case 2:
        return WmsProcurementStorageDetailAty.onItemClick(aty, (String) obj);
      case 3:
        return WmsProcurementStorageDetailAty.callBack_1(aty, (TemplateBean) obj);
      case 4:
        return WmsProcurementStorageDetailAty.onCheckSuccess(aty, (String) obj);
      case 5:
        return WmsProcurementStorageDetailAty.onToolButtonClick(aty, (IOrderButton) obj);
    }
    // Any type outside 0 to 5 lands here, so the argument must then be a
    // WmsProcurementStorageState.
    return WmsProcurementStorageDetailAty.handleScanSuccess(aty, (WmsProcurementStorageState) obj);
  }

  public final int type;
}
