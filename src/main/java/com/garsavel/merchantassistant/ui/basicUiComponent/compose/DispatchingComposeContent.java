/*
 * Holds three strings, a boolean and two ints, and on each invoke passes them with the Composer
 * and change mask, in one fixed order, to one of two functions. Variant 0 reaches
 * OrderBottomViewKt.C and every other value reaches OrderCenterViewKt.r.
 */
package com.garsavel.merchantassistant.ui.basicUiComponent.compose;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;

public final class DispatchingComposeContent implements Function2 {
   // selects the call made by invoke()
   public final int variant;
   public final boolean callback;
   public final int index;
   public final String setPromptMessage;
   public final int state;
   public final String viewModel;
   public final String width;

   /**
    * Parameters arrive in the order both targets consume them. Variant comes last here but is the
    * first thing invoke reads.
    */
   public DispatchingComposeContent(String viewModel, String width, String setPromptMessage, boolean callback, int index, int state, int variant) {
      this.variant = variant;
      this.viewModel = viewModel;
      this.width = width;
      this.setPromptMessage = setPromptMessage;
      this.callback = callback;
      this.index = index;
      this.state = state;
   }

   @Override
   public final Object invoke(Object composerValue, Object changedValue) {
      switch (this.variant) {
         case 0: {
            Composer composer = (Composer)composerValue;
            int changed = (Integer)changedValue;
            return OrderBottomViewKt.C(
               this.viewModel, this.width, this.setPromptMessage, this.callback, this.index, this.state, composer, changed
            );
         }
         // Any variant other than 0, negative values included, calls OrderCenterViewKt.r.
         default: {
            Composer composer = (Composer)composerValue;
            int changed = (Integer)changedValue;
            return OrderCenterViewKt.r(
               this.viewModel, this.width, this.setPromptMessage, this.callback, this.index, this.state, composer, changed
            );
         }
      }
   }
}
