/*
 * Wraps four no-argument static calls on FreshPurchaseCostDetailActivity as a Kotlin Function0.
 * The captured activity is passed to whichever call the fixed kind selects, each time invoke runs.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.cost;

/**
 * 按 kind 调用 Activity 的无参方法：
 *  KIND 0: readSheetNo
 *  KIND 1: readWaveNo
 *  KIND 2: readEditable
 *  其他: closeScreen
 */
public final class CostDetailActivitySupplier implements kotlin.jvm.functions.Function0 {
   public final FreshPurchaseCostDetailActivity activity;
   public final int kind;

   public CostDetailActivitySupplier(FreshPurchaseCostDetailActivity activity, int kind) {
      this.activity = activity;
      this.kind = kind;
   }

   @Override
   public final Object invoke() {
      Object result;
      // kind is never range-checked: 3, 7 or -1 all fall to the default branch and close the
      // screen.
      switch (this.kind) {
         case 0:
            result = FreshPurchaseCostDetailActivity.readSheetNo(this.activity);
            break;
         case 1:
            result = FreshPurchaseCostDetailActivity.readWaveNo(this.activity);
            break;
         case 2:
            result = FreshPurchaseCostDetailActivity.readEditable(this.activity);
            break;
         default:
            result = FreshPurchaseCostDetailActivity.closeScreen(this.activity);
      }

      // The value is whatever the chosen static method returns, returned as Object to satisfy the
      // Function0 contract.
      return result;
   }
}
