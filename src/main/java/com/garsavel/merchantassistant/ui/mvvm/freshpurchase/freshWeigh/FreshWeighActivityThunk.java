/*
 * Adapts four no-argument value providers on FreshWeighMainActivity to a Kotlin Function0. Kinds
 * 0, 1 and 2 select the first three providers, and every other kind, including negatives, selects
 * provideFourthValue. Each call reads from the activity bound at construction.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.freshWeigh;

import kotlin.jvm.functions.Function0;

public final class FreshWeighActivityThunk implements Function0 {
  public final FreshWeighMainActivity activity;

  public final int kind;

  public FreshWeighActivityThunk(FreshWeighMainActivity activity, int kind) {
    this.kind = kind;
    this.activity = activity;
  }

  @Override
  public final Object invoke() {
    Object registerSuspendInput;
    switch (kind) {
      case 0:
        registerSuspendInput = FreshWeighMainActivity.provideFirstValue(activity);
        break;
      case 1:
        registerSuspendInput = FreshWeighMainActivity.provideSecondValue(activity);
        break;
      case 2:
        registerSuspendInput = FreshWeighMainActivity.provideThirdValue(activity);
        break;
      default:
        registerSuspendInput = FreshWeighMainActivity.provideFourthValue(activity);
        break;
    }
    return registerSuspendInput;
  }
}
