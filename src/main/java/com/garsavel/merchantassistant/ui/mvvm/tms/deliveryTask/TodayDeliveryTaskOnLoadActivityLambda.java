/*
 * Binds a TodayDeliveryTaskOnLoadActivity to one of three of its static actions as a Function0;
 * invoke returns whatever that action returns.
 */
package com.garsavel.merchantassistant.ui.mvvm.tms.deliveryTask;

/**
 * Calls one of the activity's lambda bodies, selected by {@code switching_field}.
 */
public final class TodayDeliveryTaskOnLoadActivityLambda implements kotlin.jvm.functions.Function0 {
  public final int switching_field;

  public final TodayDeliveryTaskOnLoadActivity activity;

  public TodayDeliveryTaskOnLoadActivityLambda(TodayDeliveryTaskOnLoadActivity activity, int switching_field) {
    this.switching_field = switching_field;
    this.activity = activity;
  }

  @Override
    public final Object invoke() {
      // Index 0 calls handleBackClick and 1 calls submitLoad; 2 and any other value call
      // loadDeliveryTask, so an out-of-range index still reloads the task.
      switch (switching_field) {
        case 0:
          return TodayDeliveryTaskOnLoadActivity.handleBackClick(activity);
        case 1:
          return TodayDeliveryTaskOnLoadActivity.submitLoad(activity);
        default:
          return TodayDeliveryTaskOnLoadActivity.loadDeliveryTask(activity);
      }
  }
}
