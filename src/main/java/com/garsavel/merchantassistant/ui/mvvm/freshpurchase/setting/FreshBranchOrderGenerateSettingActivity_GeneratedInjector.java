/*
 * Declares the one method through which the activity's component fills the fields of
 * FreshBranchOrderGenerateSettingActivity.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.setting;

public interface FreshBranchOrderGenerateSettingActivity_GeneratedInjector {
  void injectFreshBranchOrderGenerateSettingActivity(
      FreshBranchOrderGenerateSettingActivity freshBranchOrderGenerateSettingActivity);
}
