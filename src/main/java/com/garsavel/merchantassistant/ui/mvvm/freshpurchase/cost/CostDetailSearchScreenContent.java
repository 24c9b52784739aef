/*
 * Stores a label, a flag, a block and two ints so Compose can re-run a composable function through
 * the Function2 interface. On each call the kind fixed at construction selects the target, which
 * receives the stored values followed by the Composer and change flags.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.cost;

import androidx.compose.runtime.Composer;

import com.garsavel.merchantassistant.ui.mvvm.wms.search.ShelvesInventorySearchScreenKt;

import kotlin.jvm.functions.Function2;

/**
 * 带文本的 (Composer, int) 重组内容包装器，按 kind 转发：
 *  KIND 0: FreshPurchaseCostDetailScreenKt.recomposeBottomPart
 *  其他: ShelvesInventorySearchScreenKt.updateShelvesInventoryRadioButton
 */
public final class CostDetailSearchScreenContent implements Function2 {
   /**
    * Passed unchanged as the first argument to either target on every invocation.
    */
   public final String text;
   public final boolean enabled;
   public final kotlin.jvm.functions.Function0 block;
   public final int paramA;
   public final int paramB;
   public final int kind;

   public CostDetailSearchScreenContent(String text, boolean enabled, kotlin.jvm.functions.Function0 block, int paramA, int paramB, int kind) {
      this.text = text;
      this.enabled = enabled;
      this.block = block;
      this.paramA = paramA;
      this.paramB = paramB;
      this.kind = kind;
   }

   @Override
   public final Object invoke(Object composer, Object changed) {
      Object result;
      // A kind of 0 selects the cost detail screen; 1, 2 or any other value goes to the wms search
      // screen.
      switch (this.kind) {
         case 0:
            // composer and changed are cast without checks, so the caller must pass a Composer and
            // an Integer.
            result = FreshPurchaseCostDetailScreenKt.recomposeBottomPart(this.text, this.enabled, this.block, this.paramA, this.paramB, (Composer) composer, (Integer) changed);
            break;
         default:
            result = ShelvesInventorySearchScreenKt.updateShelvesInventoryRadioButton(this.text, this.enabled, this.block, this.paramA, this.paramB, (Composer) composer, (Integer) changed);
      }

      return result;
   }
}
