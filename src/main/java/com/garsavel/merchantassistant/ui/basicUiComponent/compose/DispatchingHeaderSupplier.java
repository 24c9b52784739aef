/*
 * When invoked with no arguments, passes two captured booleans and a captured Function0, in that
 * order, to OrderHeadItemKt.o for variant 0 or OrderHeadItemKt.v for any other value, and returns
 * that call's result.
 */
package com.garsavel.merchantassistant.ui.basicUiComponent.compose;

import kotlin.jvm.functions.Function0;

public final class DispatchingHeaderSupplier implements Function0 {
   // selects the call made by invoke()
   public final int variant;
   public final Function0 callback;
   public final boolean setPromptMessage;
   public final boolean viewModel;

   public DispatchingHeaderSupplier(boolean setPromptMessage, boolean viewModel, Function0 callback, int variant) {
      this.variant = variant;
      this.setPromptMessage = setPromptMessage;
      this.viewModel = viewModel;
      this.callback = callback;
   }

   @Override
   public final Object invoke() {
      switch (this.variant) {
         case 0:
            return OrderHeadItemKt.o(this.setPromptMessage, this.viewModel, this.callback);
         // Every nonzero variant, negatives included, comes here.
         default:
            return OrderHeadItemKt.v(this.setPromptMessage, this.viewModel, this.callback);
      }
   }
}
