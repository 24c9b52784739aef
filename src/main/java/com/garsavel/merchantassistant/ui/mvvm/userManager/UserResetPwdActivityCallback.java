/*
 * Adapts two UserResetPwdActivity static handlers to one Kotlin Function1, so the same class can
 * be registered for either callback, with the type fixed at construction choosing the handler.
 */
package com.garsavel.merchantassistant.ui.mvvm.userManager;

import android.widget.TextView;

import com.garsavel.merchantassistant.net.response.BaseData1;

import kotlin.jvm.functions.Function1;

public final class UserResetPwdActivityCallback implements Function1 {
  public final int type;
  public final UserResetPwdActivity activity;

  public UserResetPwdActivityCallback(UserResetPwdActivity activity, int type) {
    this.type = type;
    this.activity = activity;
  }

  @Override
  public final Object invoke(Object obj) {
    // Type 0 casts the argument to BaseData1 for onResetSuccess. Every other type casts it to
    // TextView, so passing the wrong kind of object fails with ClassCastException.
    switch (type) {
      case 0:
        return UserResetPwdActivity.onResetSuccess(activity, (BaseData1) obj);
      default:
        return UserResetPwdActivity.handleTextViewClick(activity, (TextView) obj);
    }
  }
}
