/*
 * Routes RxJava Consumer, Predicate and Function calls, plus the Callback and qg.a_2 entry points,
 * to static helpers on FreshWeighMainViewModel, FreshWeighRepository and FreshWeighMainActivity.
 * The int kind selects both the helper and the class that target is cast to, and each switch sends
 * unlisted kinds to its default branch. A target whose class does not match what the method and
 * kind expect fails with ClassCastException at the cast.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.freshWeigh;

import com.garsavel.merchantassistant.ui.mvvm.base.orderDetail.OrderDetailDispatchFunction;
import com.garsavel.merchantassistant.util.Callback;

/** Forwards each callback to the handler selected by {@code kind}. */
public final class FreshWeighDispatcher implements Callback, io.reactivex.functions.Consumer, io.reactivex.functions.Predicate, io.reactivex.functions.Function, qg.a_2 {
  public final int kind;
  public final Object target;

  public FreshWeighDispatcher(Object target, int kind) {
    this.kind = kind;
    this.target = target;
  }

  @Override
  public final void accept(Object value) {
    // Kinds 1, 2 and 5 treat target as a FreshWeighViewModelFunction. Every other kind, for
    // example 0 or 7, treats it as a FreshWeighRepositoryFunction and calls the repository's
    // bill-status consumer.
    switch (kind) {
      case 1:
        FreshWeighMainViewModel.invokeSubscriberCallback((FreshWeighViewModelFunction) target, value);
        break;
      case 2:
        FreshWeighMainViewModel.acceptDeliveryCenterCallback((FreshWeighViewModelFunction) target, value);
        break;
      case 5:
        FreshWeighMainViewModel.acceptPollingCallback((FreshWeighViewModelFunction) target, value);
        break;
      default:
        FreshWeighRepository.invokeBillStatusConsumer((FreshWeighRepositoryFunction) target, value);
        break;
    }
  }

  @Override
  public final Object apply(Object value) {
    Object object;
    // Kind 8 and the default branch expect an androidx.activity.compose.b_2 target. Kind 4 expects
    // a FreshWeighViewModelFunction, and kinds 9, 12 and 13 expect a FreshWeighRepositoryFunction.
    // The mapped value is returned as is.
    switch (kind) {
      case 4:
        object = FreshWeighMainViewModel.mapPollingCallback((FreshWeighViewModelFunction) target, value);
        break;
      case 8:
        object = FreshWeighRepository.applyCheckItemMapping((androidx.activity.compose.b_2) target, value);
        break;
      case 9:
        object = FreshWeighRepository.invokeDetailListMapper((FreshWeighRepositoryFunction) target, value);
        break;
      case 12:
        object = FreshWeighRepository.invokePsDetailListMapper((FreshWeighRepositoryFunction) target, value);
        break;
      case 13:
        object = FreshWeighRepository.invokeLoadPrintDataList((FreshWeighRepositoryFunction) target, value);
        break;
      default:
        object = FreshWeighRepository.invokeLoadPrintDataMapper((androidx.activity.compose.b_2) target, value);
        break;
    }
    return object;
  }

  @Override
  public final void callBack(Object value) {
    // Ignores kind. The target must be FreshWeighMainActivity and the value a androidx.activity.result.ActivityResult.
    FreshWeighMainActivity.handleActivityResult((FreshWeighMainActivity) target, (androidx.activity.result.ActivityResult) value);
  }

  /**
   * run ignores kind, and its target must be a FreshWeighRepository.
   */
  @Override
  public final void run() {
    FreshWeighRepository.refreshWeightDefaults((FreshWeighRepository) target);
  }

  @Override
  public final boolean test(Object value) {
    boolean checkItem;
    // Kind 3 expects a FreshWeighViewModelFunction target. Kind 6 and every other kind expect an
    // OrderDetailDispatchFunction, and the helper's boolean decides whether the value passes.
    switch (kind) {
      case 3:
        checkItem = FreshWeighMainViewModel.testPollingCallback((FreshWeighViewModelFunction) target, value);
        break;
      case 6:
        checkItem = FreshWeighMainViewModel.testRetryCallback((OrderDetailDispatchFunction) target, value);
        break;
      default:
        checkItem = FreshWeighRepository.invokeCheckItemFilter((OrderDetailDispatchFunction) target, value);
        break;
    }
    return checkItem;
  }
}
