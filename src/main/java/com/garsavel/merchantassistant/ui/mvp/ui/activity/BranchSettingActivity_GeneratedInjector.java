/*
 * Declares the one method a dependency component uses to inject BranchSettingActivity.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity;

public interface BranchSettingActivity_GeneratedInjector {
  void injectBranchSettingActivity(BranchSettingActivity branchSettingActivity);
}
