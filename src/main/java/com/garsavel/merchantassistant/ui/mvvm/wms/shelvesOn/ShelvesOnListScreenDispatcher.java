/*
 * Wraps two screen handlers from ShelvesOnListScreenKt as a Kotlin Function1 that holds both the
 * activity and the view model. The two constructors differ only in argument order, and the one
 * called fixes the handler for every later invoke.
 */
package com.garsavel.merchantassistant.ui.mvvm.wms.shelvesOn;

import kotlin.jvm.functions.Function1;

public final class ShelvesOnListScreenDispatcher implements Function1 {
   // Set by the constructor overload used: 0 toggles all, 1 handles an item click.
   public final int kind;

   public final ShelvesOnListAty activity;

   public final ShelvesOnListViewModel viewModel;

   public ShelvesOnListScreenDispatcher(ShelvesOnListViewModel viewModel, ShelvesOnListAty activity) {
      this.kind = 0;
      this.viewModel = viewModel;
      this.activity = activity;
   }

   public ShelvesOnListScreenDispatcher(ShelvesOnListAty activity, ShelvesOnListViewModel viewModel) {
      this.kind = 1;
      this.activity = activity;
      this.viewModel = viewModel;
   }

   @Override
   public final Object invoke(Object value) {
      switch(this.kind) {
      case 0:
         // The value must be a Boolean here and a ShelvesOnListItem in the other branch; a
         // mismatch throws ClassCastException.
         return ShelvesOnListScreenKt.onToggleAll(this.viewModel, this.activity, (Boolean)value);
      default:
         return ShelvesOnListScreenKt.onShelvesOnItemClick(this.activity, this.viewModel, (ShelvesOnListItem)value);
      }
   }
}
