/*
 * Kotlin Function1 adapter that stores a DetailBean, the activity and an item index. On invoke it
 * casts the argument to String and forwards all four to one of two static WorkOrderDetailAty
 * handlers, which the selector picks.
 */
package com.garsavel.merchantassistant.ui.mvvm.workOrder.orderDetail;

import com.garsavel.merchantassistant.net.response.DetailBean;

import kotlin.jvm.functions.Function1;

public final class DetailIntFunction implements Function1 {
   // Chooses which WorkOrderDetailAty handler the input is forwarded to.
   public final int selector;
   public final DetailBean bean;
   public final WorkOrderDetailAty activity;
   public final int index;

   public DetailIntFunction(DetailBean bean, WorkOrderDetailAty activity, int index, int selector) {
      this.selector = selector;
      this.bean = bean;
      this.activity = activity;
      this.index = index;
   }

   @Override
   public final Object invoke(Object value) {
      // Selector 0 routes to onDetailList2ItemEdited, and every other value, negative included,
      // goes to onDetailItemEdited. A non-String argument fails the cast with ClassCastException.
      switch (this.selector) {
         case 0:
            return WorkOrderDetailAty.onDetailList2ItemEdited(this.bean, this.activity, this.index, (String)value);
         default:
            return WorkOrderDetailAty.onDetailItemEdited(this.bean, this.activity, this.index, (String)value);
      }
   }
}
