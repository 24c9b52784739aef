/*
 * Declares the hook that injects dependencies into AddVipActivity.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity;

public interface AddVipActivity_GeneratedInjector {
  void injectAddVipActivity(AddVipActivity addVipActivity);
}
