package com.garsavel.merchantassistant.ui.basicUiComponent.compose;

import com.garsavel.merchantassistant.ui.mvvm.wms.shelvesOut.shelvesOutDetail.ShelvesOutDetailScreenKt;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * index and viewModel hold different types per variant: a String and a Function1 for 0, two Function0 values
 * for 1.
 */
public final class DispatchingComposeToolbar implements Function2 {
   // selects the call made by invoke()
   public final int variant;
   public final boolean callback;
   public final Object index;
   public final int setPromptMessage;
   public final boolean state;
   /**
    * Both constructors store into this Object field, holding a Function1 or a Function0.
    * invoke() casts it back per variant.
    */
   public final Object viewModel;
   public final int width;

   public DispatchingComposeToolbar(boolean callback, String index, boolean state, Function1 viewModel, int setPromptMessage, int width) {
      this.variant = 0;
      this.callback = callback;
      this.index = index;
      this.state = state;
      this.viewModel = viewModel;
      this.setPromptMessage = setPromptMessage;
      this.width = width;
   }

   /**
    * Fixes variant 1. The two Function0 values become the first two arguments of
    * ShelvesOutDetailScreenKt.u.
    */
   public DispatchingComposeToolbar(Function0 index, Function0 viewModel, boolean callback, boolean state, int setPromptMessage, int width) {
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
            Function0 firstAction = (Function0)this.index;
            Function0 secondAction = (Function0)this.viewModel;
            return ShelvesOutDetailScreenKt.u(
               firstAction, secondAction, this.callback, this.state, this.setPromptMessage, this.width, composer, changed
            );
         }
         // Variant 0 puts callback before the text, while case 1 leads with the two actions.
         default: {
            String text = (String)this.index;
            Function1 onChange = (Function1)this.viewModel;
            return OrderHeadItemKt.c(this.callback, text, this.state, onChange, this.setPromptMessage, this.width, composer, changed);
         }
      }
   }
}
