/*
 * Binds a view model, an a0_2 owner and two id strings to a one-argument callback. Each invoke
 * forwards all four, with its argument, to a static method of
 * GenerateFreshPurchaseInStorageViewModel. InStorageCallbackRouter with kind 6 takes an instance
 * of this class as its target.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.generate.instorage;

import androidx.lifecycle.a0_2;

import com.garsavel.merchantassistant.net.request.PollingCheckGenerateSheetResponse;

import kotlin.jvm.functions.Function1;

/**
 * Forwards a polling tick ({@code kind} 0) or a polling response (otherwise)
 * to the in-storage view model.
 */
public final class PollingResultCallback implements Function1 {

  public final GenerateFreshPurchaseInStorageViewModel model;
  public final a0_2 owner;
  public final String orderId;
  public final String sheetId;

  public PollingResultCallback(GenerateFreshPurchaseInStorageViewModel model, a0_2 owner, String orderId, String sheetId, int kind) {
    this.kind = kind;
    this.model = model;
    this.owner = owner;
    this.orderId = orderId;
    this.sheetId = sheetId;
  }

  public final int kind;

  @Override
  public final Object invoke(Object p1) {
    switch (kind) {
      // Here p1 must be a Long, and in the other branch a PollingCheckGenerateSheetResponse; a
      // value of the wrong type throws ClassCastException.
      case 0: return GenerateFreshPurchaseInStorageViewModel.repollSheet(model, owner, orderId, sheetId, (Long) p1);
      default: return GenerateFreshPurchaseInStorageViewModel.handlePollingResponse(model, owner, orderId, sheetId, (PollingCheckGenerateSheetResponse) p1);
    }
  }
}
