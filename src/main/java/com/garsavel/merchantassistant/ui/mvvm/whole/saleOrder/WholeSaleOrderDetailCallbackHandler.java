/*
 * Lets one WholeSaleOrderDetailAty act as three listener types at once, forwarding each call to a
 * static handler on that activity.
 */
package com.garsavel.merchantassistant.ui.mvvm.whole.saleOrder;

import com.garsavel.merchantassistant.db.bean.Operator;
import com.garsavel.merchantassistant.net.request.GetDptListResponse;
import com.garsavel.merchantassistant.ui.helper.CheckErrorMsgHelper;
import com.garsavel.merchantassistant.ui.mvp.ui.activity.BusinessActivity;
import com.garsavel.merchantassistant.util.Callback;

import androidx.activity.result.ActivityResult;

// Routes each callback to the activity lambda chosen by selector.
public final class WholeSaleOrderDetailCallbackHandler implements Callback, BusinessActivity.OnBusinessResult, CheckErrorMsgHelper.CheckErrorCallback {
   public final int selector;
   public final WholeSaleOrderDetailAty activity;

   public WholeSaleOrderDetailCallbackHandler(WholeSaleOrderDetailAty activity, int selector) {
      this.selector = selector;
      this.activity = activity;
   }

   @Override
   public void callBack(Object value) {
      // Only selector 0 reaches the department-list handler with a GetDptListResponse. Any other
      // selector treats the value as an ActivityResult.
      switch(this.selector) {
      case 0:
         WholeSaleOrderDetailAty.onDepartmentListLoaded(this.activity, (GetDptListResponse)value);
         break;
      default:
         WholeSaleOrderDetailAty.handleActivityResult(this.activity, (ActivityResult)value);
      }

   }

   @Override
   public void callback(int code) {
      // The selector is ignored for the check-error and operator callbacks, which reach the same
      // handler whatever its value.
      WholeSaleOrderDetailAty.onCheckError(this.activity, code);
   }

   @Override
   public void onOperatorResult(Operator operator) {
      WholeSaleOrderDetailAty.onOperatorSelected(this.activity, operator);
   }
}
