/*
 * Function1 adapter that stores a DetailBean, the activity and a text value. invoke casts the
 * argument to String and forwards it with the three stored values to one of two static
 * WorkOrderDetailAty handlers.
 */
package com.garsavel.merchantassistant.ui.mvvm.workOrder.orderDetail;

import com.garsavel.merchantassistant.net.response.DetailBean;

import kotlin.jvm.functions.Function1;

public final class DetailStringFunction implements Function1 {
   // Chooses which WorkOrderDetailAty handler the input is forwarded to.
   public final int selector;
   public final DetailBean bean;
   public final WorkOrderDetailAty activity;
   public final String text;

   /**
    * The constructor takes selector before text, unlike DetailIntFunction, which takes index first
    * and selector last.
    */
   public DetailStringFunction(DetailBean bean, WorkOrderDetailAty activity, int selector, String text) {
      this.selector = selector;
      this.bean = bean;
      this.activity = activity;
      this.text = text;
   }

   @Override
   public final Object invoke(Object value) {
      // Selector 0 calls addNewItemWithQty and any other value calls onAddItemQtyEntered. Both
      // receive the String argument as their last parameter.
      switch (this.selector) {
         case 0:
            return WorkOrderDetailAty.addNewItemWithQty(this.bean, this.activity, this.text, (String)value);
         default:
            return WorkOrderDetailAty.onAddItemQtyEntered(this.bean, this.activity, this.text, (String)value);
      }
   }
}
