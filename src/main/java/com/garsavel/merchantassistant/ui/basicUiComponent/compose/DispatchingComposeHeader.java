/*
 * Captures two strings, two booleans, two Function0 values and two int flag words, and forwards
 * them with the Composer and change mask to one of two functions. Variant is not a constructor
 * argument: the constructor used fixes it, 0 for the first and 1 for the second. Both constructors
 * store into the same fields, so invoke passes an identical argument order to either target.
 */
package com.garsavel.merchantassistant.ui.basicUiComponent.compose;

import com.garsavel.merchantassistant.ui.mvvm.tms.deliveryTask.TodayDeliveryTaskScreenKt;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class DispatchingComposeHeader implements Function2 {
   // selects the call made by invoke()
   public final int variant;
   public final boolean callback;
   public final String index;
   public final String setPromptMessage;
   public final boolean state;
   public final Function0 viewModel;
   public final Function0 width;
   /**
    * changedFlags and defaultFlags are fixed at construction and passed just before the composer,
    * while changed arrives fresh with each invoke.
    */
   public final int changedFlags;
   public final int defaultFlags;

   /**
    * Fixes variant 0, so invoke always ends in the default branch and calls OrderHeadItemKt.q.
    */
   public DispatchingComposeHeader(String index, String setPromptMessage, boolean state, boolean callback, Function0 viewModel, Function0 width, int changedFlags, int defaultFlags) {
      this.variant = 0;
      this.index = index;
      this.setPromptMessage = setPromptMessage;
      this.state = state;
      this.callback = callback;
      this.viewModel = viewModel;
      this.width = width;
      this.changedFlags = changedFlags;
      this.defaultFlags = defaultFlags;
   }

   /**
    * Fixes variant 1. Its parameter order (Function0 first, then String) differs from the first
    * constructor, which is what lets Java tell the two overloads apart. Values are stored by
    * field, so invoke still sees the same layout.
    */
   public DispatchingComposeHeader(Function0 viewModel, String index, boolean state, Function0 width, String setPromptMessage, boolean callback, int changedFlags, int defaultFlags) {
      this.variant = 1;
      this.viewModel = viewModel;
      this.index = index;
      this.state = state;
      this.width = width;
      this.setPromptMessage = setPromptMessage;
      this.callback = callback;
      this.changedFlags = changedFlags;
      this.defaultFlags = defaultFlags;
   }

   @Override
   public final Object invoke(Object composerValue, Object changedValue) {
      switch (this.variant) {
         case 1: {
            Composer composer = (Composer)composerValue;
            int changed = (Integer)changedValue;
            return TodayDeliveryTaskScreenKt.f(
               this.index,
               this.setPromptMessage,
               this.state,
               this.callback,
               this.viewModel,
               this.width,
               this.changedFlags,
               this.defaultFlags,
               composer,
               changed
            );
         }
         // Reached by variant 0, the only other value either constructor sets.
         default: {
            Composer composer = (Composer)composerValue;
            int changed = (Integer)changedValue;
            return OrderHeadItemKt.q(
               this.index,
               this.setPromptMessage,
               this.state,
               this.callback,
               this.viewModel,
               this.width,
               this.changedFlags,
               this.defaultFlags,
               composer,
               changed
            );
         }
      }
   }
}
