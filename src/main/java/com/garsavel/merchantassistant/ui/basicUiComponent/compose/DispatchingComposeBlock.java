/*
 * Captures a text, a Function0 and an int once, then on each invoke forwards them with the
 * incoming Composer and change mask to one of four functions chosen by variant. All fields are
 * final, so each invocation repeats the same call, and only the composer and mask differ from one
 * call to the next.
 */
package com.garsavel.merchantassistant.ui.basicUiComponent.compose;

import com.garsavel.merchantassistant.ui.mvp.ui.activity.WarehouseAllocationMethodActivityKt;
import com.garsavel.merchantassistant.ui.mvvm.wms.shelvesOut.shelvesOutDetail.ShelvesOutDetailScreenKt;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * All four targets take the text, the Function0, the int, composer and changed in that order.
 */
public final class DispatchingComposeBlock implements Function2 {
   // selects the call made by invoke()
   public final int variant;
   /**
    * Passed as the third argument to whichever target variant selects.
    */
   public final int index;
   public final String setPromptMessage;
   public final Function0 viewModel;

   public DispatchingComposeBlock(String setPromptMessage, Function0 viewModel, int index, int variant) {
      this.variant = variant;
      this.setPromptMessage = setPromptMessage;
      this.viewModel = viewModel;
      this.index = index;
   }

   @Override
   public final Object invoke(Object composerValue, Object changedValue) {
      Composer composer = (Composer)composerValue;
      // Unboxing: a null second argument throws NullPointerException, and a non-Integer one throws
      // ClassCastException, before any target runs.
      int changed = (Integer)changedValue;
      switch (this.variant) {
         case 0:
            return ComposeBottomDialogKt.m(this.setPromptMessage, this.viewModel, this.index, composer, changed);
         case 1:
            return TitleBarKt.renderTitleBar(this.setPromptMessage, this.viewModel, this.index, composer, changed);
         case 2:
            return WarehouseAllocationMethodActivityKt.h(
               this.setPromptMessage, this.viewModel, this.index, composer, changed
            );
         // Any variant other than 0, 1 or 2, negatives included, lands here.
         default:
            return ShelvesOutDetailScreenKt.P(this.setPromptMessage, this.viewModel, this.index, composer, changed);
      }
   }
}
