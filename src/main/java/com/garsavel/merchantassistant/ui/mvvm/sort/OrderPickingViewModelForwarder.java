/*
 * Lets one Function1 class serve as five result callbacks of OrderPickingViewModel, chosen by the
 * constructor id. Each result is cast to BaseData1, or to HttpResult for the finish-error case,
 * and the handler's return value is passed back.
 */
package com.garsavel.merchantassistant.ui.mvvm.sort;

import com.garsavel.merchantassistant.net.httpResult.HttpResult;
import com.garsavel.merchantassistant.net.response.BaseData1;

import kotlin.jvm.functions.Function1;

public final class OrderPickingViewModelForwarder implements Function1 {
  // Selects the callback that invoke() forwards to.
  public final int $$delegatingId;
  public final OrderPickingViewModel model;

  public OrderPickingViewModelForwarder(OrderPickingViewModel model, int $$id) {
    this.$$delegatingId = $$id;
    this.model = model;
  }

  @Override
  public final Object invoke(Object value) {
    switch ($$delegatingId) {
      case 0:
        return OrderPickingViewModel.handleFinishSortOrderSuccess(model, (BaseData1) value);
      case 1:
        return OrderPickingViewModel.handleGetBoxCodeResult(model, (BaseData1) value);
      case 2:
        return OrderPickingViewModel.handleGetSortOrderDetailResult(model, (BaseData1) value);
      // Id 3 is the only one that takes an HttpResult; every other id needs a BaseData1.
      case 3:
        return OrderPickingViewModel.handleFinishSortOrderError(model, (HttpResult) value);
      // Id 4 and any id outside 0 to 3 handle the save-quantity result.
      default:
        return OrderPickingViewModel.handleSaveSortOrderQtyResult(model, (BaseData1) value);
    }
  }
}
