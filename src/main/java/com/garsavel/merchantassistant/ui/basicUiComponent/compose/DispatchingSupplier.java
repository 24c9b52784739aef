package com.garsavel.merchantassistant.ui.basicUiComponent.compose;

import com.garsavel.merchantassistant.ui.mvvm.wms.shelvesQuickInventory.ShelvesQuickInventoryScreenKt;

import androidx.compose.runtime.a1_2;
import androidx.compose.runtime.b1_2;
import kotlinx.coroutines.v;
import wh.a_2;
import wh.k_2;

/**
 * Holds the captured arguments for one of two calls. invoke() forwards them unchanged, so each
 * field must keep the type its constructor gave it.
 */
public final class DispatchingSupplier implements a_2 {
   // selects the call made by invoke()
   public final int variant;
   public final int index;
   public final Object state;
   public final v viewModel;
   public final Object setPromptMessage;

   /**
    * Fixes variant 0. state and setPromptMessage are later cast back to b1_2 and a_2.
    */
   public DispatchingSupplier(v viewModel, b1_2 state, int index, a_2 setPromptMessage) {
      this.variant = 0;
      this.viewModel = viewModel;
      this.state = state;
      this.index = index;
      this.setPromptMessage = setPromptMessage;
   }

   /**
    * Fixes variant 1, so the default branch in invoke() always means this constructor and its k_2
    * and a1_2 casts.
    */
   public DispatchingSupplier(int index, k_2 state, v viewModel, a1_2 setPromptMessage) {
      this.variant = 1;
      this.index = index;
      this.state = state;
      this.viewModel = viewModel;
      this.setPromptMessage = setPromptMessage;
   }

   @Override
   public final Object invoke() {
      switch (this.variant) {
         case 0:
            return ComposeBottomDialogKt.l(
               this.viewModel, (b1_2)this.state, this.index, (a_2)this.setPromptMessage
            );
         default:
            return ShelvesQuickInventoryScreenKt.p(
               this.index, (k_2)this.state, this.viewModel, (a1_2)this.setPromptMessage
            );
      }
   }
}
