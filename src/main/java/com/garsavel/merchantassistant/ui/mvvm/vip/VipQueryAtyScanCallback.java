/*
 * Bridges two callback interfaces to VipQueryAty. An activity-result object is forwarded to
 * onAddVipResult, and a scanned string is forwarded to onScanResult.
 */
package com.garsavel.merchantassistant.ui.mvvm.vip;

import com.garsavel.merchantassistant.util.Callback;
import com.garsavel.merchantassistant.util.ScanUtils;

public final class VipQueryAtyScanCallback implements ScanUtils.OnScanResultListener, Callback {
  public final VipQueryAty aty;

  public VipQueryAtyScanCallback(VipQueryAty aty) {
    this.aty = aty;
  }

  @Override
  public void callBack(Object activityResult) {
    // The untyped argument is cast to ActivityResult, so any other object fails with
    // ClassCastException.
    VipQueryAty.onAddVipResult(aty, (androidx.activity.result.ActivityResult) activityResult);
  }

  @Override
  public void result(String str) {
    VipQueryAty.onScanResult(aty, str);
  }
}
