/*
 * Captures an int and a boolean, and on each invoke passes them with the Composer and change mask
 * to SwitchButtonKt.e, boolean first.
 */
package com.garsavel.merchantassistant.ui.basicUiComponent.compose;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;

public final class SwitchButtonComposeBlock implements Function2 {
   public final boolean setPromptMessage;
   public final int viewModel;

   /**
    * The constructor takes the int first, the reverse of the call order in invoke.
    */
   public SwitchButtonComposeBlock(int viewModel, boolean setPromptMessage) {
      this.setPromptMessage = setPromptMessage;
      this.viewModel = viewModel;
   }

   @Override
   public final Object invoke(Object composerValue, Object changedValue) {
      Composer composer = (Composer)composerValue;
      int changed = (Integer)changedValue;
      return SwitchButtonKt.e(this.setPromptMessage, this.viewModel, composer, changed);
   }
}
