/*
 * Wraps a GenerateFreshPurchaseActivity and a fixed case number as a Kotlin one-argument function;
 * invoke casts its argument to the type that the chosen static activity method expects and returns
 * that method's result.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.generate.order;

import android.widget.ImageButton;
import android.widget.TextView;

import kotlin.jvm.functions.Function1;

// Dispatches to one of the activity's single-argument callbacks, chosen by caseIndex.
public final class ActivityFunction1 implements Function1 {
  public final GenerateFreshPurchaseActivity activity;

  public ActivityFunction1(GenerateFreshPurchaseActivity activity, int caseIndex) {
    this.activity = activity;
    this.caseIndex = caseIndex;
  }

  public final int caseIndex;

  @Override
  public final Object invoke(Object v1) {
    // Any index other than 0, 1 or 2 goes to onSubmitClick; an argument of the wrong type for the
    // chosen case fails the cast with ClassCastException before the activity is called.
    switch (caseIndex) {
      case 0:
        return GenerateFreshPurchaseActivity.onBackButtonClick(this.activity, (ImageButton) v1);
      case 1:
        return GenerateFreshPurchaseActivity.onSheetStateChanged(this.activity, (GenerateFreshPurchaseUiState.SheetState) v1);
      case 2:
        return GenerateFreshPurchaseActivity.onInsertSheetStateChanged(this.activity, (GenerateFreshPurchaseUiState.InsertSheetState) v1);
      default:
        return GenerateFreshPurchaseActivity.onSubmitClick(this.activity, (TextView) v1);
    }
  }
}
