/*
 * Bundles four captured values so Compose can re-run a composable function with them. Each
 * recomposition calls invoke with a Composer and an int, and the kind fixed at construction
 * decides which screen function receives the stored values plus those two arguments.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.cost;

import androidx.compose.runtime.Composer;

import com.garsavel.merchantassistant.ui.mvvm.wms.shelvesInventory.ShelvesInventoryListScreenKt;

import kotlin.jvm.functions.Function2;

/**
 * 以 (Composer, int) 重组的内容包装器，按 kind 转发：
 *  KIND 0: FreshPurchaseCostDetailScreenKt.recomposeScreen
 *  其他: ShelvesInventoryListScreenKt.recomposeRadioButton
 */
public final class CostDetailScreenContent implements Function2 {
   /**
    * The captured values never change after construction, so every recomposition passes the same
    * enabled flag, block and both ints.
    */
   public final boolean enabled;
   public final kotlin.jvm.functions.Function0 block;
   public final int paramA;
   public final int paramB;
   public final int kind;

   public CostDetailScreenContent(boolean enabled, kotlin.jvm.functions.Function0 block, int paramA, int paramB, int kind) {
      this.enabled = enabled;
      this.block = block;
      this.paramA = paramA;
      this.paramB = paramB;
      this.kind = kind;
   }

   @Override
   public final Object invoke(Object composer, Object changed) {
      Object result;
      // Compose supplies a Composer and a boxed int here; any other argument types make the casts
      // throw ClassCastException.
      switch (this.kind) {
         case 0:
            result = FreshPurchaseCostDetailScreenKt.recomposeScreen(this.enabled, this.block, this.paramA, this.paramB, (Composer) composer, (Integer) changed);
            break;
         default:
            // Every kind except 0 routes into the wms shelves inventory screen with the same
            // captured values.
            result = ShelvesInventoryListScreenKt.recomposeRadioButton(this.enabled, this.block, this.paramA, this.paramB, (Composer) composer, (Integer) changed);
      }

      return result;
   }
}
