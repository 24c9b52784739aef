/*
 * Captures two strings, a Function0 and two ints, and on each invoke forwards them with the
 * Composer and change mask to one of four functions picked by variant. The first constructor
 * always sets variant 0, while the second takes variant from the caller. Whatever order the
 * constructor received them in, invoke passes setPromptMessage, viewModel, callback, index and
 * state in that order to every target.
 */
package com.garsavel.merchantassistant.ui.basicUiComponent.compose;

import com.garsavel.merchantassistant.ui.mvvm.wms.restock.RestockDetailScreenKt;
import com.garsavel.merchantassistant.ui.mvvm.wms.shelfInventoryQuery.shelfSelect.ShelfSelectScreenKt;
import com.garsavel.merchantassistant.ui.mvvm.wms.shelvesOn.detail.ShelvesOnDetailScreenKt;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Four screens share one call shape: String, String, Function0, int, int, then composer and changed.
 */
public final class DispatchingComposeScreen implements Function2 {
   // selects the call made by invoke()
   public final int variant;
   public final Function0 callback;
   public final int index;
   public final String setPromptMessage;
   public final int state;
   public final String viewModel;

   /**
    * Fixes variant 0, so instances built here always reach OrderBottomViewKt.n. callback comes
    * before viewModel here, the reverse of the other constructor.
    */
   public DispatchingComposeScreen(String setPromptMessage, Function0 callback, String viewModel, int index, int state) {
      this.variant = 0;
      this.setPromptMessage = setPromptMessage;
      this.callback = callback;
      this.viewModel = viewModel;
      this.index = index;
      this.state = state;
   }

   /**
    * Takes variant explicitly. Passing 0 gives the same dispatch as the first constructor, and any
    * value below 0 or above 2 reaches ShelvesOnDetailScreenKt.q.
    */
   public DispatchingComposeScreen(String setPromptMessage, String viewModel, Function0 callback, int index, int state, int variant) {
      this.variant = variant;
      this.setPromptMessage = setPromptMessage;
      this.viewModel = viewModel;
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
            return OrderBottomViewKt.n(
               this.setPromptMessage, this.viewModel, this.callback, this.index, this.state, composer, changed
            );
         }
         case 1: {
            Composer composer = (Composer)composerValue;
            int changed = (Integer)changedValue;
            return RestockDetailScreenKt.q(
               this.setPromptMessage, this.viewModel, this.callback, this.index, this.state, composer, changed
            );
         }
         case 2: {
            Composer composer = (Composer)composerValue;
            int changed = (Integer)changedValue;
            return ShelfSelectScreenKt.l(
               this.setPromptMessage, this.viewModel, this.callback, this.index, this.state, composer, changed
            );
         }
         // Catches every variant that is not 0, 1 or 2.
         default: {
            Composer composer = (Composer)composerValue;
            int changed = (Integer)changedValue;
            return ShelvesOnDetailScreenKt.q(
               this.setPromptMessage, this.viewModel, this.callback, this.index, this.state, composer, changed
            );
         }
      }
   }
}
