/*
 * Adapts two WechatLoginBindActivity click handlers to one Kotlin Function1. Type 0 casts the
 * argument to TextView for handleLoginClick, and any other type casts it to ImageButton for
 * handleImageButtonClick.
 */
package com.garsavel.merchantassistant.ui.mvvm.wechartLogin;

import android.widget.ImageButton;
import android.widget.TextView;

import kotlin.jvm.functions.Function1;

public final class WechatLoginBindActivityViewCallback implements Function1 {
  public final int type;
  public final WechatLoginBindActivity activity;

  public WechatLoginBindActivityViewCallback(WechatLoginBindActivity activity, int type) {
    this.type = type;
    this.activity = activity;
  }

  @Override
  public final Object invoke(Object obj) {
    switch (type) {
      case 0:
        return WechatLoginBindActivity.handleLoginClick(activity, (TextView) obj);
      default:
        return WechatLoginBindActivity.handleImageButtonClick(activity, (ImageButton) obj);
    }
  }
}
