/*
 * Injection entry point that Hilt_WechatLoginBindActivity casts its generated component to.
 */
package com.garsavel.merchantassistant.ui.mvvm.wechartLogin;

public interface WechatLoginBindActivity_GeneratedInjector {
  void injectWechatLoginBindActivity(WechatLoginBindActivity wechatLoginBindActivity);
}
