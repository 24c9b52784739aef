/*
 * Adapts ShelvesOnListAty's static callbacks to a single Kotlin Function1. invoke picks the
 * callback by kind, passes the activity plus the cast argument, and returns that callback's
 * result.
 */
package com.garsavel.merchantassistant.ui.mvvm.wms.shelvesOn;

import com.garsavel.merchantassistant.net.response.DetailBean;

import kotlin.jvm.functions.Function1;

public final class ShelvesOnListAtyDispatcher implements Function1 {
   // Selects which of the activity's callbacks this instance runs.
   public final int kind;

   public final ShelvesOnListAty activity;

   public ShelvesOnListAtyDispatcher(ShelvesOnListAty activity, int kind) {
      this.kind = kind;
      this.activity = activity;
   }

   @Override
   public final Object invoke(Object value) {
      switch(this.kind) {
      case 0:
         return ShelvesOnListAty.filterDetailCallback(this.activity, (DetailBean)value);
      case 1:
         return ShelvesOnListAty.interceptDetail(this.activity, (DetailBean)value);
      case 2:
         return ShelvesOnListAty.onContainerScanned(this.activity, (String)value);
      // Kind 3 and any unlisted kind land here. As with kinds 0 and 1 the value must be a
      // DetailBean, while kind 2 needs a String; otherwise the cast throws ClassCastException.
      default:
         return ShelvesOnListAty.updateGoodStateCallback(this.activity, (DetailBean)value);
      }
   }
}
