/*
 * Routes callbacks back into WmsProcurementStorageDetailAty. The type fixed at construction picks
 * which static handler receives an ActivityResult, while error-check callbacks always go to the
 * same handler.
 */
package com.garsavel.merchantassistant.ui.mvvm.wms.wmsProcurementStorage.detail;

import com.garsavel.merchantassistant.ui.helper.CheckErrorMsgHelper;
import com.garsavel.merchantassistant.util.Callback;

public final class DetailCallback implements Callback, CheckErrorMsgHelper.CheckErrorCallback {
  public final WmsProcurementStorageDetailAty aty;

  public DetailCallback(WmsProcurementStorageDetailAty aty, int i) {
    this.type = i;
    this.aty = aty;
  }

  @Override
  public void callBack(Object obj) {
    // Type 0 goes to callBack; every other value, including negatives, falls to callBack_2.
    switch (type) {
      case 0:
        WmsProcurementStorageDetailAty.callBack(aty, (androidx.activity.result.ActivityResult) obj);
        break;
      default:
        WmsProcurementStorageDetailAty.callBack_2(aty, (androidx.activity.result.ActivityResult) obj);
        break;
    }
  }

  @Override
  public void callback(int i) {
    WmsProcurementStorageDetailAty.callback(aty, i);
  }

  public final int type;
}
