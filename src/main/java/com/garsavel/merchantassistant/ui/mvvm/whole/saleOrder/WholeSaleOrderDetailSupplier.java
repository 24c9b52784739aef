/*
 * Wraps one WholeSaleOrderDetailAty as a no-argument Kotlin function. The activity can then build
 * views, adapters and selectors on demand, or run an order action, with the selector fixed at
 * construction choosing which.
 */
package com.garsavel.merchantassistant.ui.mvvm.whole.saleOrder;

import kotlin.jvm.functions.Function0;

// Routes invoke to the activity lambda chosen by selector.
public final class WholeSaleOrderDetailSupplier implements Function0 {
   public final int selector;
   public final WholeSaleOrderDetailAty activity;

   public WholeSaleOrderDetailSupplier(WholeSaleOrderDetailAty activity, int selector) {
      this.selector = selector;
      this.activity = activity;
   }

   @Override
   public final Object invoke() {
      Object result;
      // Selectors 0 to 13 each map to one activity handler. Selector 14, or any other value, falls
      // to the default, which builds a convert helper through the customController class instead
      // of a method on the activity.
      switch(this.selector) {
      case 0:
         result = WholeSaleOrderDetailAty.createHeaderView(this.activity);
         break;
      case 1:
         result = WholeSaleOrderDetailAty.createFooterView(this.activity);
         break;
      case 2:
         result = WholeSaleOrderDetailAty.createGoodsAdapter(this.activity);
         break;
      case 3:
         result = WholeSaleOrderDetailAty.createPayTypeAdapter(this.activity);
         break;
      case 4:
         result = WholeSaleOrderDetailAty.createBranchSelector(this.activity);
         break;
      case 5:
         result = WholeSaleOrderDetailAty.createClientSelector(this.activity);
         break;
      case 6:
         result = WholeSaleOrderDetailAty.onBackPressedConfirm(this.activity);
         break;
      case 7:
         result = WholeSaleOrderDetailAty.onSaveOrder(this.activity);
         break;
      case 8:
         result = WholeSaleOrderDetailAty.onAuditOrder(this.activity);
         break;
      case 9:
         result = WholeSaleOrderDetailAty.onPrintOrder(this.activity);
         break;
      case 10:
         result = WholeSaleOrderDetailAty.onDeleteOrder(this.activity);
         break;
      case 11:
         result = WholeSaleOrderDetailAty.onCopyOrder(this.activity);
         break;
      case 12:
         result = WholeSaleOrderDetailAty.onShareOrder(this.activity);
         break;
      case 13:
         result = WholeSaleOrderDetailAty.onEditRemark(this.activity);
         break;
      default:
         result = WholeSaleOrderDetailAty$customController$1.createConvertHelper(this.activity);
      }

      // Nothing is cached here, so each invoke calls the handler again and returns whatever it
      // builds or returns.
      return result;
   }
}
