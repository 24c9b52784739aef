/*
 * Gives the generated component one method for injecting CustPriceMgmtActivity;
 * Hilt_CustPriceMgmtActivity casts to it.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.custPrice;

public interface CustPriceMgmtActivity_GeneratedInjector {
  void injectCustPriceMgmtActivity(CustPriceMgmtActivity custPriceMgmtActivity);
}
