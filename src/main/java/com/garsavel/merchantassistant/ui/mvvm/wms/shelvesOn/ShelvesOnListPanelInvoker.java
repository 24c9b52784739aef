package com.garsavel.merchantassistant.ui.mvvm.wms.shelvesOn;

import androidx.compose.runtime.l_2;
import androidx.compose.ui.p_2;
import androidx.paging.compose.b_2;

import com.garsavel.merchantassistant.ui.mvvm.wms.shelvesOn.businessOrder.BOrderSelectedScreenKt;

import wh.k_2;
import wh.n_2;

/**
 * Kind 0 draws shelvesOnListPanel and any other kind draws updateBOrderSelectedList. Both receive
 * the same stored arguments in the same order.
 */
public final class ShelvesOnListPanelInvoker implements n_2 {
   public final int kind;

   public final p_2 modifier;

   public final b_2 pagingItems;

   public final k_2 onItemClick;

   public final int intArg1;

   public final int intArg2;

   public ShelvesOnListPanelInvoker(p_2 modifier, b_2 pagingItems, k_2 onItemClick, int intArg1, int intArg2, int kind) {
      this.kind = kind;
      this.modifier = modifier;
      this.pagingItems = pagingItems;
      this.onItemClick = onItemClick;
      this.intArg1 = intArg1;
      this.intArg2 = intArg2;
   }

   /**
    * composer must be an l_2 and flags an Integer. The stored fields are forwarded unchanged on
    * every invocation.
    */
   @Override
   public final Object invoke(Object composer, Object flags) {
      switch(this.kind) {
      case 0:
         return ShelvesOnListScreenKt.shelvesOnListPanel(
            this.modifier, this.pagingItems, this.onItemClick, this.intArg1, this.intArg2, (l_2)composer, (Integer)flags
         );
      default:
         return BOrderSelectedScreenKt.updateBOrderSelectedList(
            this.modifier, this.pagingItems, this.onItemClick, this.intArg1, this.intArg2, (l_2)composer, (Integer)flags
         );
      }
   }
}
