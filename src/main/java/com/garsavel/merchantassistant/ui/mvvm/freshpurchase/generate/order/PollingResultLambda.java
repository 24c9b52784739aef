/*
 * Binds a GenerateFreshPurchaseViewModel, an a0_2 value and a sheet number into a Kotlin
 * one-argument function that passes them, plus the incoming value, to a static view model polling
 * handler.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.generate.order;

import androidx.lifecycle.a0_2;

import com.garsavel.merchantassistant.net.request.PollingCheckGenerateSheetResponse;

import kotlin.jvm.functions.Function1;

// Polling callback; caseIndex selects between handling a response and handling a tick.
public final class PollingResultLambda implements Function1 {
  public final GenerateFreshPurchaseViewModel viewModel;

  public final a0_2 lifecycleOwner;

  public final String sheetNo;

  public PollingResultLambda(
      GenerateFreshPurchaseViewModel viewModel,
      a0_2 lifecycleOwner,
      String sheetNo,
      int caseIndex
  ) {
    this.viewModel = viewModel;
    this.lifecycleOwner = lifecycleOwner;
    this.sheetNo = sheetNo;
    this.caseIndex = caseIndex;
  }

  public final int caseIndex;

  @Override
  public final Object invoke(Object v1) {
    // caseIndex 0 expects a PollingCheckGenerateSheetResponse and calls onPollingResponse; any
    // other value expects a Long for onPollingTick. A value of the wrong type fails the cast.
    switch (caseIndex) {
      case 0:
        return GenerateFreshPurchaseViewModel.onPollingResponse(viewModel, lifecycleOwner, sheetNo, (PollingCheckGenerateSheetResponse) v1);
      default:
        return GenerateFreshPurchaseViewModel.onPollingTick(viewModel, lifecycleOwner, sheetNo, (Long) v1);
    }
  }
}
