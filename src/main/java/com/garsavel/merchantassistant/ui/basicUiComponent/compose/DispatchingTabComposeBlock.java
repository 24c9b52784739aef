/*
 * Captures a RowScope, a String, two ints, a boolean, a Function0 and a flag word. On each invoke
 * it forwards all of them with the Composer and change mask, in one fixed order, to TabKt.b for
 * variant 0 or ShelvesQuickInventoryScreenKt.u otherwise. Both targets share that argument list,
 * so only the function called differs between the two paths.
 */
package com.garsavel.merchantassistant.ui.basicUiComponent.compose;

import com.garsavel.merchantassistant.ui.mvvm.wms.shelvesQuickInventory.ShelvesQuickInventoryScreenKt;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class DispatchingTabComposeBlock implements Function2 {
   // selects the call made by invoke()
   public final int variant;
   /**
    * A RowScope supplied by the caller, passed first to either target.
    */
   public final RowScope callback;
   public final Function0 index;
   public final int setPromptMessage;
   public final boolean state;
   public final int viewModel;
   public final String width;
   /**
    * Fixed at construction and passed just before the composer, unlike changed, which arrives
    * fresh with each invoke.
    */
   public final int defaultFlags;

   public DispatchingTabComposeBlock(RowScope callback, String width, int setPromptMessage, boolean state, Function0 index, int viewModel, int defaultFlags, int variant) {
      this.variant = variant;
      this.callback = callback;
      this.width = width;
      this.setPromptMessage = setPromptMessage;
      this.state = state;
      this.index = index;
      this.viewModel = viewModel;
      this.defaultFlags = defaultFlags;
   }

   @Override
   public final Object invoke(Object composerValue, Object changedValue) {
      switch (this.variant) {
         case 0: {
            Composer composer = (Composer)composerValue;
            int changed = (Integer)changedValue;
            return TabKt.b(
               this.callback, this.width, this.setPromptMessage, this.state, this.index, this.viewModel, this.defaultFlags, composer, changed
            );
         }
         // Any variant other than 0 reaches this call.
         default: {
            Composer composer = (Composer)composerValue;
            int changed = (Integer)changedValue;
            return ShelvesQuickInventoryScreenKt.u(
               this.callback, this.width, this.setPromptMessage, this.state, this.index, this.viewModel, this.defaultFlags, composer, changed
            );
         }
      }
   }
}
