/*
 * Routes toggle events from CompoundButtons to static handlers on WMSSettingActivity, choosing the
 * handler by the tag given at construction.
 */
package com.garsavel.merchantassistant.ui.mvvm.wms.setting;

import android.widget.CompoundButton;

public final class WMSSettingCheckedListener implements CompoundButton.OnCheckedChangeListener {
  public final int switchTag;

  public final WMSSettingActivity activity;

  public WMSSettingCheckedListener(WMSSettingActivity activity, int switchTag) {
    this.switchTag = switchTag;
    this.activity = activity;
  }

  // Dispatches to the WMSSettingActivity handler selected by switchTag.
  @Override
  public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
    // The numbering differs from WMSSettingBooleanFunction: here 0 is onScanConfirmToggled and 1
    // is onMergeRecheckToggled, and any other tag, not only 2, reaches onRemainingQtyToggled.
    switch (this.switchTag) {
      case 0:
        WMSSettingActivity.onScanConfirmToggled(this.activity, compoundButton, z);
        break;
      case 1:
        WMSSettingActivity.onMergeRecheckToggled(this.activity, compoundButton, z);
        break;
      default:
        WMSSettingActivity.onRemainingQtyToggled(this.activity, compoundButton, z);
        break;
    }
  }
}
