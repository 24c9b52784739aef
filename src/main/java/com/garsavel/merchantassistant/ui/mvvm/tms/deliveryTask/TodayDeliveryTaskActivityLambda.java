/*
 * Binds a TodayDeliveryTaskActivity to one of two of its static actions, so the action can be
 * passed wherever a Function0 is expected.
 */
package com.garsavel.merchantassistant.ui.mvvm.tms.deliveryTask;

/**
 * Calls one of the activity's lambda bodies, selected by {@code switching_field}.
 */
public final class TodayDeliveryTaskActivityLambda implements kotlin.jvm.functions.Function0 {
  public final int switching_field;

  public final TodayDeliveryTaskActivity activity;

  public TodayDeliveryTaskActivityLambda(TodayDeliveryTaskActivity activity, int switching_field) {
    this.switching_field = switching_field;
    this.activity = activity;
  }

  @Override
    public final Object invoke() {
      // Index 0 calls finishActivity; 1 or any other value calls onEndTaskClick.
      switch (switching_field) {
        case 0:
          return TodayDeliveryTaskActivity.finishActivity(activity);
        default:
          return TodayDeliveryTaskActivity.onEndTaskClick(activity);
      }
  }
}
