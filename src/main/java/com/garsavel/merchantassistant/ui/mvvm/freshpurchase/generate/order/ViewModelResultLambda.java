/*
 * Turns a GenerateFreshPurchaseViewModel and a case number into a Kotlin one-argument function
 * that forwards its argument to a static view model handler and returns that handler's result.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.generate.order;

import com.garsavel.merchantassistant.net.response.GetFreashPrBillStatusResp;

import kotlin.jvm.functions.Function1;

// Routes a result or an error to the view model, chosen by caseIndex.
public final class ViewModelResultLambda implements Function1 {
  public final GenerateFreshPurchaseViewModel viewModel;

  public ViewModelResultLambda(GenerateFreshPurchaseViewModel viewModel, int caseIndex) {
    this.viewModel = viewModel;
    this.caseIndex = caseIndex;
  }

  public final int caseIndex;

  @Override
  public final Object invoke(Object v1) {
    // caseIndex 0 casts the argument to GetFreashPrBillStatusResp for onSheetInfoLoaded; any other
    // value treats it as a Throwable for onPollingError.
    switch (caseIndex) {
      case 0:
        return GenerateFreshPurchaseViewModel.onSheetInfoLoaded(this.viewModel, (GetFreashPrBillStatusResp) v1);
      default:
        return GenerateFreshPurchaseViewModel.onPollingError(this.viewModel, (Throwable) v1);
    }
  }
}
