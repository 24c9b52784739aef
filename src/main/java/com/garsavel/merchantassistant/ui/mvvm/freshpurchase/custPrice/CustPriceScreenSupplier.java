/*
 * Turns a list item event into a Kotlin Function0. It keeps the customer callback and the item's
 * CustLevelPriceResp, so invoking it later forwards both to the screen function picked by kind.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.custPrice;

import com.garsavel.merchantassistant.net.response.CustLevelPriceResp;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * 将列表 item 事件连同 resp 交给 CustPriceMgmtScreenKt：
 *  KIND 0: invokeAdjustClick
 *  其他: invokeItemClick
 */
public final class CustPriceScreenSupplier implements Function0 {
   /**
    * The resp is captured at construction, so each invocation reports the same item even if the
    * list changes later.
    */
   public final Function1 customer;
   public final CustLevelPriceResp resp;
   public final int kind;

   public CustPriceScreenSupplier(Function1 customer, CustLevelPriceResp resp, int kind) {
      this.customer = customer;
      this.resp = resp;
      this.kind = kind;
   }

   @Override
   public final Object invoke() {
      Object result;
      // Only kind 0 triggers the adjust handler; 1, -1 or any other value goes to the item click
      // handler.
      switch (this.kind) {
         case 0:
            result = CustPriceMgmtScreenKt.invokeAdjustClick(this.customer, this.resp);
            break;
         default:
            result = CustPriceMgmtScreenKt.invokeItemClick(this.customer, this.resp);
      }

      return result;
   }
}
