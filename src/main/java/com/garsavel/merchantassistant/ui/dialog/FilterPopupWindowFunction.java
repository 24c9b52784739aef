/*
 * Adapts a FilterPopupWindow to a one-argument Kotlin function over a RadioButton: index 0
 * forwards to FilterPopupWindow.b, any other index to a, and invoke returns that call's result. A
 * non-RadioButton argument makes the cast throw.
 */
package com.garsavel.merchantassistant.ui.dialog;

import android.widget.RadioButton;

import kotlin.jvm.functions.Function1;

public final class FilterPopupWindowFunction implements Function1 {
   public final int index;
   public final FilterPopupWindow window;

   public FilterPopupWindowFunction(FilterPopupWindow window, int index) {
      this.index = index;
      this.window = window;
   }

   @Override
   public final Object invoke(Object button) {
      Object result;
      switch (this.index) {
         case 0:
            result = FilterPopupWindow.b(this.window, (RadioButton)button);
            break;
         default:
            result = FilterPopupWindow.a(this.window, (RadioButton)button);
      }

      return result;
   }
}
