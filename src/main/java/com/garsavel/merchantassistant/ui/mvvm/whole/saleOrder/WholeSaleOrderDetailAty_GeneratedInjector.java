/*
 * Injection entry point that Hilt's activity component implements to fill in the wholesale order
 * detail activity's dependencies.
 */
package com.garsavel.merchantassistant.ui.mvvm.whole.saleOrder;

public interface WholeSaleOrderDetailAty_GeneratedInjector {
   void injectWholeSaleOrderDetailAty(WholeSaleOrderDetailAty activity);
}
