/*
 * A one-argument callback whose expected argument type depends on variant. Each branch casts the
 * incoming value to the type its target takes (OtherDesc, Integer, String, IOrderButton, Boolean
 * or View) and returns the target's result. Nothing besides variant is captured.
 */
package com.garsavel.merchantassistant.ui.basicUiComponent.compose;

import android.view.View;

import com.garsavel.merchantassistant.ui.mvvm.base.orderDetail.state.IOrderButton;
import com.garsavel.merchantassistant.ui.mvvm.setting.model.OtherDesc;

import kotlin.jvm.functions.Function1;

public final class DispatchingUnaryCallback implements Function1 {
   // selects the call made by invoke()
   public final int variant;

   /**
    * Only variant is stored, so two instances with the same number behave identically.
    */
   public DispatchingUnaryCallback(int variant) {
      this.variant = variant;
   }

   @Override
   public final Object invoke(Object value) {
      // Example: variant 3 expects a String for EditTextKt.a. Handing it an Integer throws
      // ClassCastException at the cast, before EditTextKt.a runs.
      switch (this.variant) {
         case 0:
            return ComposeBottomDialogKt.a((OtherDesc)value);
         case 1:
            return ComposeBottomDialogKt.g((Integer)value);
         case 2:
            return ComposeBottomDialogKt.d((Integer)value);
         case 3:
            return EditTextKt.a((String)value);
         case 4:
            return EditTextKt.e((String)value);
         case 5:
            return OrderBottomViewKt.s((IOrderButton)value);
         case 6:
            return OrderBottomViewKt.b((IOrderButton)value);
         case 7:
            return OrderBottomViewKt.p((IOrderButton)value);
         case 8:
            return OrderBottomViewKt.A((IOrderButton)value);
         case 9:
            return OrderBottomViewKt.y((IOrderButton)value);
         case 10:
            return OrderCenterViewKt.v((IOrderButton)value);
         case 11:
            return OrderHeadItemKt.u((Boolean)value);
         case 12:
            return OrderHeadItemKt.r((String)value);
         case 13:
            return OrderToolBarKt.k((View)value);
         case 14:
            return OrderToolBarKt.b((View)value);
         case 15:
            return SearchViewKt.b((String)value);
         case 16:
            return SwipeItemKt.n((Integer)value);
         case 17:
            return SwipeItemKt.e((Integer)value);
         // Variant 18 and every out-of-range value cast to Boolean here.
         default:
            return SwitchButtonKt.f((Boolean)value);
      }
   }
}
