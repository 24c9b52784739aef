/*
 * Adapts ClientSettleActivity's static handlers to Kotlin one-argument lambdas. The mode picks the
 * handler, the argument is cast to the type that handler expects, and the handler's return value
 * goes back to whoever invoked the lambda.
 */
package com.garsavel.merchantassistant.ui.mvvm.client_settle;

import com.garsavel.merchantassistant.net.request.BillList;
import com.garsavel.merchantassistant.net.request.ClientBillCountResp;

import kotlin.Pair;

import kotlin.jvm.functions.Function1;

/**
 * ClientSettleActivity 中单参回调的分发类，按 mode 选择处理方法。
 */
public final class ClientSettleOneArgFunction implements Function1 {
  public final int mode;

  public final ClientSettleActivity activity;

  public ClientSettleOneArgFunction(ClientSettleActivity activity, int mode) {
    this.mode = mode;
    this.activity = activity;
  }

  @Override
  public final Object invoke(Object p1) {
    switch (mode) {
      case 0:
        return ClientSettleActivity.onBillCountLoaded(activity, (ClientBillCountResp) p1);
      case 1:
        return ClientSettleActivity.onBillListLoaded(activity, (BillList) p1);
      // Any mode other than 0 or 1 lands here, so an argument that is not a Pair throws
      // ClassCastException.
      default:
        return ClientSettleActivity.onSaveInfoChanged(activity, (Pair) p1);
    }
  }
}
