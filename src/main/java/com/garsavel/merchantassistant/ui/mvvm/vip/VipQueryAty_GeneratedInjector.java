/*
 * Injection entry point that the generated component is cast to in Hilt_VipQueryAty.inject.
 */
package com.garsavel.merchantassistant.ui.mvvm.vip;

public interface VipQueryAty_GeneratedInjector {
  void injectVipQueryAty(VipQueryAty vipQueryAty);
}
