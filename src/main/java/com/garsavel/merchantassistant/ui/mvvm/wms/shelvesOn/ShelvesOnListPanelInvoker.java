/*
 * Captures the arguments of one of two composable list functions so Compose can call them later as
 * a Function2 of composer and flags. Kind 0 renders through
 * ShelvesOnListScreenKt.shelvesOnListPanel and any other kind through
 * BOrderSelectedScreenKt.updateBOrderSelectedList. Both receive the same modifier, paging items,
 * click handler and two ints.
 */
package com.garsavel.merchantassistant.ui.mvvm.wms.shelvesOn;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.paging.compose.b_2;

import com.garsavel.merchantassistant.ui.mvvm.wms.shelvesOn.businessOrder.BOrderSelectedScreenKt;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ShelvesOnListPanelInvoker implements Function2 {
   public final int kind;

   public final Modifier modifier;

   public final b_2 pagingItems;

   public final Function1 onItemClick;

   public final int intArg1;

   public final int intArg2;

   public ShelvesOnListPanelInvoker(Modifier modifier, b_2 pagingItems, Function1 onItemClick, int intArg1, int intArg2, int kind) {
      this.kind = kind;
      this.modifier = modifier;
      this.pagingItems = pagingItems;
      this.onItemClick = onItemClick;
      this.intArg1 = intArg1;
      this.intArg2 = intArg2;
   }

   /**
    * composer must be an Composer and flags an Integer. The stored fields are forwarded unchanged on
    * every invocation.
    */
   @Override
   public final Object invoke(Object composer, Object flags) {
      switch(this.kind) {
      case 0:
         return ShelvesOnListScreenKt.shelvesOnListPanel(
            this.modifier, this.pagingItems, this.onItemClick, this.intArg1, this.intArg2, (Composer)composer, (Integer)flags
         );
      // Kind 1 and every other non-zero kind reach this branch, so only kind 0 selects the
      // shelves-on panel.
      default:
         return BOrderSelectedScreenKt.updateBOrderSelectedList(
            this.modifier, this.pagingItems, this.onItemClick, this.intArg1, this.intArg2, (Composer)composer, (Integer)flags
         );
      }
   }
}
