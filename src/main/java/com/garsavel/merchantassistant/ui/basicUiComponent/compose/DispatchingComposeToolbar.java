package com.garsavel.merchantassistant.ui.basicUiComponent.compose;

import com.garsavel.merchantassistant.ui.mvvm.wms.shelvesOut.shelvesOutDetail.ShelvesOutDetailScreenKt;

import androidx.compose.runtime.Composer;
import kh.b_2;
import wh.a_2;
import wh.k_2;
import wh.n_2;

/**
 * index and viewModel hold different types per variant: a String and a k_2 for 0, two a_2 values
 * for 1.
 */
public final class DispatchingComposeToolbar implements n_2 {
   // selects the call made by invoke()
   public final int variant;
   public final boolean callback;
   public final Object index;
   public final int setPromptMessage;
   public final boolean state;
   /**
    * Both constructors store into this b_2 field, so k_2 and a_2 must both be assignable to b_2.
    * invoke() casts it back per variant.
    */
   public final b_2 viewModel;
   public final int width;

   public DispatchingComposeToolbar(boolean callback, String index, boolean state, k_2 viewModel, int setPromptMessage, int width) {
      this.variant = 0;
      this.callback = callback;
      this.index = index;
      this.state = state;
      this.viewModel = viewModel;
      this.setPromptMessage = setPromptMessage;
      this.width = width;
   }

   /**
    * Fixes variant 1. The two a_2 values become the first two arguments of
    * ShelvesOutDetailScreenKt.u.
    */
   public DispatchingComposeToolbar(a_2 index, a_2 viewModel, boolean callback, boolean state, int setPromptMessage, int width) {
      this.variant = 1;
      this.index = index;
      this.viewModel = viewModel;
      this.callback = callback;
      this.state = state;
      this.setPromptMessage = setPromptMessage;
      this.width = width;
   }

   @Override
   public final Object invoke(Object composerValue, Object changedValue) {
      Composer composer = (Composer)composerValue;
      int changed = (Integer)changedValue;
      switch (this.variant) {
         case 1: {
            a_2 firstAction = (a_2)this.index;
            a_2 secondAction = (a_2)this.viewModel;
            return ShelvesOutDetailScreenKt.u(
               firstAction, secondAction, this.callback, this.state, this.setPromptMessage, this.width, composer, changed
            );
         }
         // Variant 0 puts callback before the text, while case 1 leads with the two actions.
         default: {
            String text = (String)this.index;
            k_2 onChange = (k_2)this.viewModel;
            return OrderHeadItemKt.c(this.callback, text, this.state, onChange, this.setPromptMessage, this.width, composer, changed);
         }
      }
   }
}
