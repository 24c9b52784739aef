/*
 * Adapts a one-argument Kotlin function onto two static entry points of
 * FreshPurchaseCostDetailActivity. The integer fixed at construction picks the target, so one
 * class serves both callback shapes.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.cost;

import kotlin.jvm.functions.Function1;

/**
 * 按 kind 把回调参数转发给 Activity：
 *  KIND 0: handleUiState（UiState）
 *  其他: showSaveError（String）
 */
public final class CostDetailActivityCallback implements Function1 {
   public final FreshPurchaseCostDetailActivity activity;
   public final int kind;

   public CostDetailActivityCallback(FreshPurchaseCostDetailActivity activity, int kind) {
      this.activity = activity;
      this.kind = kind;
   }

   @Override
   public final Object invoke(Object arg) {
      // Any kind other than 0 takes the default branch, so the argument must then be a String or
      // the cast throws ClassCastException.
      switch (this.kind) {
         case 0:
            return FreshPurchaseCostDetailActivity.handleUiState(this.activity, (UiState) arg);
         default:
            return FreshPurchaseCostDetailActivity.showSaveError(this.activity, (String) arg);
      }
   }
}
