/*
 * Adapts ClientSettleActivity's edit handlers to Kotlin two-argument lambdas, pairing the two
 * String arguments with a row index fixed at construction.
 */
package com.garsavel.merchantassistant.ui.mvvm.client_settle;

import kotlin.jvm.functions.Function2;

/**
 * ClientSettleActivity 中双参回调的分发类，按 selector 选择处理方法。
 */
public final class ClientSettleTwoArgFunction implements Function2 {
  public final int selector;

  public final ClientSettleActivity activity;

  public final int index;

  public ClientSettleTwoArgFunction(ClientSettleActivity activity, int index, int selector) {
    this.selector = selector;
    this.activity = activity;
    this.index = index;
  }

  @Override
  public final Object invoke(Object p1, Object p2) {
    switch (selector) {
      case 0:
        return ClientSettleActivity.onEditSettleConfirmed(activity, index, (String) p1, (String) p2);
      // Every selector other than 0 saves rather than confirms; both arguments must be Strings or
      // null, or the cast throws.
      default:
        return ClientSettleActivity.onEditSettleSaved(activity, index, (String) p1, (String) p2);
    }
  }
}
