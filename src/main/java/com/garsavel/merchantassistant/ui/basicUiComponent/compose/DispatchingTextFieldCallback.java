/*
 * A one-argument callback that casts its argument to z0_2 and passes it, after a captured m2_2
 * value, to one of three functions chosen by variant. Variant 0 calls OrderHeadItemKt.w, 1 calls
 * ShelvesInventorySearchScreenKt.q, and every other value calls ShelvesOnDetailScreenKt.t.
 */
package com.garsavel.merchantassistant.ui.basicUiComponent.compose;

import com.garsavel.merchantassistant.ui.mvvm.wms.search.ShelvesInventorySearchScreenKt;
import com.garsavel.merchantassistant.ui.mvvm.wms.shelvesOn.detail.ShelvesOnDetailScreenKt;

import androidx.compose.foundation.text.z0_2;
import androidx.compose.ui.platform.m2_2;
import kotlin.jvm.functions.Function1;

public final class DispatchingTextFieldCallback implements Function1 {
   // selects the call made by invoke()
   public final int variant;
   public final m2_2 callback;

   public DispatchingTextFieldCallback(m2_2 callback, int variant) {
      this.variant = variant;
      this.callback = callback;
   }

   @Override
   public final Object invoke(Object value) {
      switch (this.variant) {
         case 0:
            // An argument of another type fails the cast with ClassCastException, while null
            // passes the cast.
            return OrderHeadItemKt.w(this.callback, (z0_2)value);
         case 1:
            return ShelvesInventorySearchScreenKt.q(this.callback, (z0_2)value);
         default:
            return ShelvesOnDetailScreenKt.t(this.callback, (z0_2)value);
      }
   }
}
