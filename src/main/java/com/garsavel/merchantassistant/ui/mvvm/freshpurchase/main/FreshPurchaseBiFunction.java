/*
 * Serves as a two-argument Kotlin function for two targets, chosen by index. Index 0 forwards two
 * strings to the activity's date-range handler. Any other index passes a purchase-bill response
 * and a list to the list presenter's combining method.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.main;

import com.garsavel.merchantassistant.net.response.GetFreashPrBillPurchaseBillResp;

import java.util.List;

public final class FreshPurchaseBiFunction implements kotlin.jvm.functions.Function2 {
  /**
   * Typed as Object because it holds a FreshPurchaseActivity for index 0 and a
   * FreshPurchaseListPresenter otherwise. The cast in invoke must agree with the index.
   */
  public final Object target;
  public final int caseIndex;
  public FreshPurchaseBiFunction(Object target, int caseIndex) {
    this.target= target;
    this.caseIndex = caseIndex;
  }
  @Override
  public final Object invoke(Object first, Object second) {
      switch (caseIndex){
          case 0:
              return FreshPurchaseActivity.onDateRangeSelected((FreshPurchaseActivity) target, (String) first, (String) second);
          default:
              return FreshPurchaseListPresenter.combinePurchaseBill((FreshPurchaseListPresenter) target, (GetFreashPrBillPurchaseBillResp) first, (List) second);
      }
  }
}
