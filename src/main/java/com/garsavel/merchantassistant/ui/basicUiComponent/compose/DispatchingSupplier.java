package com.garsavel.merchantassistant.ui.basicUiComponent.compose;

import com.garsavel.merchantassistant.ui.mvvm.wms.shelvesQuickInventory.ShelvesQuickInventoryScreenKt;

import androidx.compose.runtime.a1_2;
import androidx.compose.runtime.MutableState;
import kotlinx.coroutines.v;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Holds the captured arguments for one of two calls. invoke() forwards them unchanged, so each
 * field must keep the type its constructor gave it.
 */
public final class DispatchingSupplier implements Function0 {
   // selects the call made by invoke()
   public final int variant;
   public final int index;
   public final Object state;
   public final v viewModel;
   public final Object setPromptMessage;

   /**
    * Fixes variant 0. state and setPromptMessage are later cast back to MutableState and Function0.
    */
   public DispatchingSupplier(v viewModel, MutableState state, int index, Function0 setPromptMessage) {
      this.variant = 0;
      this.viewModel = viewModel;
      this.state = state;
      this.index = index;
      this.setPromptMessage = setPromptMessage;
   }

   /**
    * Fixes variant 1, so the default branch in invoke() always means this constructor and its Function1
    * and a1_2 casts.
    */
   public DispatchingSupplier(int index, Function1 state, v viewModel, a1_2 setPromptMessage) {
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
               this.viewModel, (MutableState)this.state, this.index, (Function0)this.setPromptMessage
            );
         default:
            return ShelvesQuickInventoryScreenKt.p(
               this.index, (Function1)this.state, this.viewModel, (a1_2)this.setPromptMessage
            );
      }
   }
}
