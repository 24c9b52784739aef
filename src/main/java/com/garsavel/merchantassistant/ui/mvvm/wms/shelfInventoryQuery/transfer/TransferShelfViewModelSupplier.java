/*
 * Wraps a SavedStateHandle as a Function0 whose invoke reads the initial source shelf, target
 * shelf or goods value through TransferShelfViewModel's static helpers. Variant 0 picks the source
 * shelf, 1 the target shelf, and any other value the goods.
 */
package com.garsavel.merchantassistant.ui.mvvm.wms.shelfInventoryQuery.transfer;

import androidx.lifecycle.SavedStateHandle;

import kotlin.jvm.functions.Function0;

public final class TransferShelfViewModelSupplier implements Function0 {
  // Selects which lambda body this instance runs.
  public final int variant;
  public final SavedStateHandle savedStateHandle;

  public TransferShelfViewModelSupplier(SavedStateHandle savedStateHandle, int variant) {
    this.variant = variant;
    this.savedStateHandle = savedStateHandle;
  }

  @Override
  public final Object invoke() {
    switch (variant) {
      case 0:
        return TransferShelfViewModel.initialSourceShelf(savedStateHandle);
      case 1:
        return TransferShelfViewModel.initialTargetShelf(savedStateHandle);
      default:
        return TransferShelfViewModel.initialGoods(savedStateHandle);
    }
  }
}
