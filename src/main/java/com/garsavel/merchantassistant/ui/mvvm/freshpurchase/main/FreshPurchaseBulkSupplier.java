/*
 * Exposes five no-argument actions of FreshPurchaseBulkPurchaseAty as one Kotlin Function0,
 * selected by an index fixed at construction. Indexes 0 to 3 each name one action, and any other
 * index calls selectSalesManAction. A new case must therefore go before the default.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.main;

public final class FreshPurchaseBulkSupplier implements kotlin.jvm.functions.Function0 {
  public final FreshPurchaseBulkPurchaseAty aty;
  public final int caseIndex;
  public FreshPurchaseBulkSupplier(FreshPurchaseBulkPurchaseAty aty, int caseIndex) {
    this.aty = aty;
    this.caseIndex = caseIndex;
  }
  @Override
  public final Object invoke() {
      switch (caseIndex){
          case 0:
              return FreshPurchaseBulkPurchaseAty.createSateState(aty);
          case 1:
              return FreshPurchaseBulkPurchaseAty.discountTotalAction(aty);
          case 2:
              return FreshPurchaseBulkPurchaseAty.backPressAction(aty);
          case 3:
              return FreshPurchaseBulkPurchaseAty.selectSupInfoAction(aty);
          default:
              return FreshPurchaseBulkPurchaseAty.selectSalesManAction(aty);
      }
  }
}
