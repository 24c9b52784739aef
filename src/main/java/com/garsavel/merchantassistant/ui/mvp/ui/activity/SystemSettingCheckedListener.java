/*
 * Forwards a checked-state change to one of ten static handlers on SystemSettingActivity, chosen
 * by the index fixed at construction. The activity, the toggled CompoundButton and its new checked
 * value go through as received. Each switch on the screen therefore needs its own instance with
 * its own index.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity;

import android.widget.CompoundButton;

public final class SystemSettingCheckedListener implements CompoundButton.OnCheckedChangeListener {
  public final int index;
  public final SystemSettingActivity activity;

  public SystemSettingCheckedListener(SystemSettingActivity activity, int index) {
    this.index = index;
    this.activity = activity;
  }

  @Override
  public final void onCheckedChanged(CompoundButton view, boolean z) {
    switch (index) {
      case 0:
        SystemSettingActivity.onSettingSwitchChanged0(activity, view, z);
        break;
      case 1:
        SystemSettingActivity.onSettingSwitchChanged1(activity, view, z);
        break;
      case 2:
        SystemSettingActivity.onSettingSwitchChanged2(activity, view, z);
        break;
      case 3:
        SystemSettingActivity.onSettingSwitchChanged3(activity, view, z);
        break;
      case 4:
        SystemSettingActivity.onSettingSwitchChanged4(activity, view, z);
        break;
      case 5:
        SystemSettingActivity.onSettingSwitchChanged5(activity, view, z);
        break;
      case 6:
        SystemSettingActivity.onSettingSwitchChanged6(activity, view, z);
        break;
      case 7:
        SystemSettingActivity.onSettingSwitchChanged7(activity, view, z);
        break;
      case 8:
        SystemSettingActivity.onSettingSwitchChanged8(activity, view, z);
        break;
      // Indices 0 to 8 pick the matching handler. Index 9 and every other value, including
      // negatives, go to the tenth handler, so a bad index runs that handler instead of failing.
      default:
        SystemSettingActivity.onSettingSwitchChanged9(activity, view, z);

    }
  }
}
