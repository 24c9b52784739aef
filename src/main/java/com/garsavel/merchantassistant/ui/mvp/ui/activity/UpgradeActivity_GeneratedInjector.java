/*
 * Hilt-style entry point declaring one injection method for UpgradeActivity.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity;

public interface UpgradeActivity_GeneratedInjector {
  void injectUpgradeActivity(UpgradeActivity upgradeActivity);
}
