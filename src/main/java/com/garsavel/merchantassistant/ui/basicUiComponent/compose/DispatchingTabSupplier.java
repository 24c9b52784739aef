/*
 * Passes the one captured a1_2 value to TabKt.c for variant 0, TabKt.a for 1 and TabKt.d for any
 * other value, and returns the result.
 */
package com.garsavel.merchantassistant.ui.basicUiComponent.compose;

import androidx.compose.runtime.a1_2;
import kotlin.jvm.functions.Function0;

public final class DispatchingTabSupplier implements Function0 {
   // selects the call made by invoke()
   public final int variant;
   public final a1_2 callback;

   public DispatchingTabSupplier(a1_2 callback, int variant) {
      this.variant = variant;
      this.callback = callback;
   }

   @Override
   public final Object invoke() {
      switch (this.variant) {
         case 0:
            return TabKt.c(this.callback);
         case 1:
            return TabKt.a(this.callback);
         // Also covers negatives and anything above 1.
         default:
            return TabKt.d(this.callback);
      }
   }
}
