/*
 * Adapts a GenerateFreshPurchaseActivity and a fixed case number into a Kotlin no-argument
 * function, so one class can stand for three different activity callbacks; invoke forwards to the
 * matching static activity method and returns its result.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.generate.order;

// Dispatches to one of the activity's no-argument callbacks, chosen by caseIndex.
public final class ActivityFunction0 implements kotlin.jvm.functions.Function0 {
  public final GenerateFreshPurchaseActivity activity;

  public ActivityFunction0(
      GenerateFreshPurchaseActivity activity,
      int caseIndex
  ) {
    this.activity = activity;
    this.caseIndex = caseIndex;
  }

  public final int caseIndex;

  @Override
  public final Object invoke() {
    // Index 0 and index 1 each pick their own target; every other value, negative ones included,
    // falls through to createGenerateLoadingFactory.
    switch (caseIndex) {
      case 0:
        return GenerateFreshPurchaseActivity.onGenerateConfirmed(this.activity);
      case 1:
        return GenerateFreshPurchaseActivity.openCostDetail(this.activity);
      default:
        return GenerateFreshPurchaseActivity.createGenerateLoadingFactory(this.activity);
    }
  }
}
