/*
 * Wraps one WholeSaleOrderDetailAty as a Kotlin one-argument function. This lets the activity's
 * state rendering, click, list and selection handlers be passed to code that expects a Function1,
 * with the selector picking the handler.
 */
package com.garsavel.merchantassistant.ui.mvvm.whole.saleOrder;

import android.view.View;

import com.garsavel.merchantassistant.db.bean.BranchInfo;
import com.garsavel.merchantassistant.db.bean.ClientInfo;
import com.garsavel.merchantassistant.net.response.DetailBean;
import com.garsavel.merchantassistant.ui.mvvm.base.orderDetail.state.IOrderButton;

import java.util.List;

import kotlin.jvm.functions.Function1;

// Routes invoke to the activity lambda chosen by selector.
public final class WholeSaleOrderDetailInvoker implements Function1 {
   public final int selector;
   public final WholeSaleOrderDetailAty activity;

   public WholeSaleOrderDetailInvoker(WholeSaleOrderDetailAty activity, int selector) {
      this.selector = selector;
      this.activity = activity;
   }

   @Override
   public final Object invoke(Object value) {
      Object result;
      // Selectors 0 to 5 are listed. Selector 6, and every other value, goes to onClientSelected,
      // so the value must then be a ClientInfo. Each branch casts the value before the handler
      // runs, and null passes every cast.
      switch(this.selector) {
      case 0:
         result = WholeSaleOrderDetailAty.renderState(this.activity, (WholeSaleOrderState)value);
         break;
      case 1:
         result = WholeSaleOrderDetailAty.onDetailChanged(this.activity, (DetailBean)value);
         break;
      case 2:
         result = WholeSaleOrderDetailAty.onOrderButtonClick(this.activity, (IOrderButton)value);
         break;
      case 3:
         result = WholeSaleOrderDetailAty.onViewClick(this.activity, (View)value);
         break;
      case 4:
         result = WholeSaleOrderDetailAty.onListLoaded(this.activity, (List)value);
         break;
      case 5:
         result = WholeSaleOrderDetailAty.onBranchSelected(this.activity, (BranchInfo)value);
         break;
      default:
         result = WholeSaleOrderDetailAty.onClientSelected(this.activity, (ClientInfo)value);
      }

      // The handler's return value is passed back unchanged to the caller.
      return result;
   }
}
