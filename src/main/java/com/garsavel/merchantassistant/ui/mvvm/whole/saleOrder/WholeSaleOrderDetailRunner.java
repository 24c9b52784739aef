/*
 * Lets the activity queue one of two deferred actions as a Runnable. Selector 0 runs the pending
 * refresh, and any other value runs the pending finish.
 */
package com.garsavel.merchantassistant.ui.mvvm.whole.saleOrder;

// Routes run to the activity lambda chosen by selector.
public final class WholeSaleOrderDetailRunner implements Runnable {
   public final int selector;
   public final WholeSaleOrderDetailAty activity;

   public WholeSaleOrderDetailRunner(WholeSaleOrderDetailAty activity, int selector) {
      this.selector = selector;
      this.activity = activity;
   }

   @Override
   public final void run() {
      switch(this.selector) {
      case 0:
         WholeSaleOrderDetailAty.runPendingRefresh(this.activity);
         break;
      default:
         WholeSaleOrderDetailAty.runPendingFinish(this.activity);
      }

   }
}
