/*
 * Adapts two WechatLoginBindActivity static getters to a Kotlin Function0. Type 0 reads user info
 * from the intent, and any other type returns getLazyValue's result.
 */
package com.garsavel.merchantassistant.ui.mvvm.wechartLogin;

import kotlin.jvm.functions.Function0;

public final class WechatLoginBindActivitySupplier implements Function0 {
  public final int type;
  public final WechatLoginBindActivity activity;

  public WechatLoginBindActivitySupplier(WechatLoginBindActivity activity, int type) {
    this.type = type;
    this.activity = activity;
  }

  @Override
  public final Object invoke() {
    switch (type) {
      case 0:
        return WechatLoginBindActivity.getUserInfoFromIntent(activity);
      default:
        return WechatLoginBindActivity.getLazyValue(activity);
    }
  }
}
