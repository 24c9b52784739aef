/*
 * Adapts the static steps of FreshWeighMainViewModel into Kotlin Function1 callbacks, binding a
 * view model and a kind code at construction. invoke casts the argument and returns the step's
 * result unchanged. FreshWeighDispatcher also takes instances of this class as the target of its
 * view-model kinds.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.freshWeigh;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class FreshWeighViewModelFunction implements Function1 {
  public final int kind;

  /**
   * Every kind passes this same view model as the first argument to its static step.
   */
  public final FreshWeighMainViewModel model;

  public FreshWeighViewModelFunction(FreshWeighMainViewModel model, int kind) {
    this.kind = kind;
    this.model = model;
  }

  @Override
  public final Object invoke(Object value) {
    Object object;
    // Kinds 0 and 2 expect a Long, kind 3 a io.reactivex.disposables.Disposable, and the rest a List. Any kind above 4 applies
    // the delivery-center list.
    switch (kind) {
      case 0:
        // The Long is passed boxed rather than unboxed here, so a null value reaches the step
        // unchanged.
        object = FreshWeighMainViewModel.hasPurchaseGrant(this.model, (Long)value);
        break;
      case 1:
        object = FreshWeighMainViewModel.selectSavedDeliveryCenter(this.model, (List)value);
        break;
      case 2:
        object = FreshWeighMainViewModel.fetchNewRequestBill(this.model, (Long)value);
        break;
      case 3:
        object = FreshWeighMainViewModel.storeNewOrderDisposable(this.model, (io.reactivex.disposables.Disposable)value);
        break;
      case 4:
        object = FreshWeighMainViewModel.postNewOrders(this.model, (List)value);
        break;
      default:
        object = FreshWeighMainViewModel.applyDeliveryCenterList(this.model, (List)value);
        break;
    }
    return object;
  }
}
