/*
 * Function1 adapter that stores the activity and a text value. invoke casts its single argument to
 * the type the selector expects and passes it, together with both stored values, to a static
 * WorkOrderDetailAty handler.
 */
package com.garsavel.merchantassistant.ui.mvvm.workOrder.orderDetail;

import com.garsavel.merchantassistant.net.response.DetailBean;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class DetailListFunction implements Function1 {
   // Chooses which WorkOrderDetailAty handler the input is forwarded to.
   public final int selector;
   public final WorkOrderDetailAty activity;
   public final String text;

   public DetailListFunction(WorkOrderDetailAty activity, String text, int selector) {
      this.selector = selector;
      this.activity = activity;
      this.text = text;
   }

   @Override
   public final Object invoke(Object value) {
      // Selector 0 expects a List for onShopCartItemsSelected, and any other selector expects a
      // DetailBean for onLocalGoodsSelected. An argument of the wrong type throws
      // ClassCastException.
      switch (this.selector) {
         case 0:
            return WorkOrderDetailAty.onShopCartItemsSelected(this.activity, this.text, (List)value);
         default:
            return WorkOrderDetailAty.onLocalGoodsSelected(this.activity, this.text, (DetailBean)value);
      }
   }
}
