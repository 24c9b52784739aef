/*
 * Hilt-style entry point declaring one injection method for VipChargeActivity.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity;

public interface VipChargeActivity_GeneratedInjector {
  void injectVipChargeActivity(VipChargeActivity vipChargeActivity);
}
