/*
 * Captures three strings and two ints and forwards them with the Composer and change mask to one
 * of three functions. Variants 0 and 1 go to two different OrderBottomViewKt functions, and
 * anything else goes to OrderCenterViewKt.o. The call order is viewModel, width, index,
 * setPromptMessage, state, which differs from the constructor's order.
 */
package com.garsavel.merchantassistant.ui.basicUiComponent.compose;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;

public final class DispatchingComposeTextBlock implements Function2 {
   // selects the call made by invoke()
   public final int variant;
   public final String index;
   /**
    * An int that every target receives fourth, after the three strings.
    */
   public final int setPromptMessage;
   public final int state;
   public final String viewModel;
   public final String width;

   public DispatchingComposeTextBlock(int setPromptMessage, String viewModel, String width, String index, int state, int variant) {
      this.variant = variant;
      this.setPromptMessage = setPromptMessage;
      this.viewModel = viewModel;
      this.width = width;
      this.index = index;
      this.state = state;
   }

   @Override
   public final Object invoke(Object composerValue, Object changedValue) {
      switch (this.variant) {
         case 0: {
            Composer composer = (Composer)composerValue;
            int changed = (Integer)changedValue;
            return OrderBottomViewKt.w(
               this.viewModel, this.width, this.index, this.setPromptMessage, this.state, composer, changed
            );
         }
         case 1: {
            Composer composer = (Composer)composerValue;
            int changed = (Integer)changedValue;
            return OrderBottomViewKt.r(
               this.viewModel, this.width, this.index, this.setPromptMessage, this.state, composer, changed
            );
         }
         // Any variant other than 0 or 1 calls OrderCenterViewKt.o.
         default: {
            Composer composer = (Composer)composerValue;
            int changed = (Integer)changedValue;
            return OrderCenterViewKt.o(
               this.viewModel, this.width, this.index, this.setPromptMessage, this.state, composer, changed
            );
         }
      }
   }
}
