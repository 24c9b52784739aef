package com.garsavel.merchantassistant.ui.basicUiComponent.compose;

import wh.a_2;

/**
 * Both targets take the same two a_2 values. Variant 0 picks s; every other value picks t.
 */
public final class DispatchingPromptSupplier implements a_2 {
   // selects the call made by invoke()
   public final int variant;
   public final a_2 setPromptMessage;
   public final a_2 viewModel;

   public DispatchingPromptSupplier(a_2 setPromptMessage, a_2 viewModel, int variant) {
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
