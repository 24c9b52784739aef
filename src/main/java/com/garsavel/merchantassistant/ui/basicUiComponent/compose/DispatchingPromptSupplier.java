package com.garsavel.merchantassistant.ui.basicUiComponent.compose;

import kotlin.jvm.functions.Function0;

/**
 * Both targets take the same two Function0 values. Variant 0 picks s; every other value picks t.
 */
public final class DispatchingPromptSupplier implements Function0 {
   // selects the call made by invoke()
   public final int variant;
   public final Function0 setPromptMessage;
   public final Function0 viewModel;

   public DispatchingPromptSupplier(Function0 setPromptMessage, Function0 viewModel, int variant) {
      this.variant = variant;
      this.setPromptMessage = setPromptMessage;
      this.viewModel = viewModel;
   }

   @Override
   public final Object invoke() {
      switch (this.variant) {
         case 0:
            return ComposePromptDialogKt.s(this.setPromptMessage, this.viewModel);
         default:
            return ComposePromptDialogKt.t(this.setPromptMessage, this.viewModel);
      }
   }
}
