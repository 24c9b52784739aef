/*
 * Binds one argument to a static FreshWeighRepository helper as a Kotlin Function1. For kinds 0 to
 * 2, target is a String that is passed to the helper along with the incoming list or response. Any
 * other kind treats target as the repository itself and applies a bill-status response to it. The
 * helper's result is returned unchanged.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.freshWeigh;

import com.garsavel.merchantassistant.net.response.GetFreashPrBilPsorderResponse1;
import com.garsavel.merchantassistant.net.response.GetFreashPrBillStatusResp;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class FreshWeighRepositoryFunction implements Function1 {
  public final int kind;

  public final Object target;

  public FreshWeighRepositoryFunction(Object target, int kind) {
    this.kind = kind;
    this.target = target;
  }

  @Override
  public final Object invoke(Object value) {
    Object object;
    switch (kind) {
      case 0:
        // Kinds 0 and 1 expect a List value, and kind 2 expects a GetFreashPrBilPsorderResponse1.
        object = FreshWeighRepository.applySheetNoToDetails((String)this.target, (List)value);
        break;
      case 1:
        object = FreshWeighRepository.applySheetNoToPsDetails((String)this.target, (List)value);
        break;
      case 2:
        object = FreshWeighRepository.filterPrintDataByBranch((String)this.target, (GetFreashPrBilPsorderResponse1)value);
        break;
      default:
        object = FreshWeighRepository.applyBillStatus((FreshWeighRepository)this.target, (GetFreashPrBillStatusResp)value);
        break;
    }
    return object;
  }
}
