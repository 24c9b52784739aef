/*
 * Adapts three WMSSettingActivity result callbacks to a Kotlin one-argument function, capturing a
 * checked flag and the activity at construction.
 */
package com.garsavel.merchantassistant.ui.mvvm.wms.setting;

import kotlin.jvm.functions.Function1;

public final class WMSSettingBooleanFunction implements Function1 {
  public final int functionId;

  public final boolean checked;
  public final WMSSettingActivity activity;

  public WMSSettingBooleanFunction(boolean checked, WMSSettingActivity activity, int functionId) {
    this.functionId = functionId;
    this.checked = checked;
    this.activity = activity;
  }

  // Dispatches to the WMSSettingActivity callback selected by functionId.
  @Override
  public final Object invoke(Object obj) {
    int id = this.functionId;
    // The argument must be a non-null Boolean; anything else throws on the cast or the unboxing.
    boolean booleanValue = ((Boolean) obj).booleanValue();
    switch (id) {
      case 0:
        return WMSSettingActivity.mergeRecheckResult(this.checked, this.activity, booleanValue);
      case 1:
        return WMSSettingActivity.remainingQtyResult(this.checked, this.activity, booleanValue);
      // Any id other than 0 or 1, such as 2 or -1, falls through to scanConfirmResult.
      default:
        return WMSSettingActivity.scanConfirmResult(this.checked, this.activity, booleanValue);
    }
  }
}
