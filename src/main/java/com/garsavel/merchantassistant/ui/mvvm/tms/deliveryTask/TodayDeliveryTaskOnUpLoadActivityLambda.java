/*
 * Binds a TodayDeliveryTaskOnUpLoadActivity to one of six of its static calls as a Function0. Some
 * of these calls return values read for the screen, and others perform actions.
 */
package com.garsavel.merchantassistant.ui.mvvm.tms.deliveryTask;

/**
 * Calls one of the activity's lambda bodies, selected by {@code switching_field}.
 */
public final class TodayDeliveryTaskOnUpLoadActivityLambda implements kotlin.jvm.functions.Function0 {
  public final int switching_field;

  public final TodayDeliveryTaskOnUpLoadActivity activity;

  public TodayDeliveryTaskOnUpLoadActivityLambda(TodayDeliveryTaskOnUpLoadActivity activity,
      int switching_field) {
    this.switching_field = switching_field;
    this.activity = activity;
  }

  @Override
    public final Object invoke() {
      // Index 0 returns lineNameFromIntent, 1 finishes, 2 submits, 3 shows the exception report
      // and 4 returns deliveryTaskDetailFromIntent; 5 and any unlisted value return idFromIntent.
      switch (switching_field) {
        case 0:
          return TodayDeliveryTaskOnUpLoadActivity.lineNameFromIntent(activity);
        case 1:
          return TodayDeliveryTaskOnUpLoadActivity.finishActivity(activity);
        case 2:
          return TodayDeliveryTaskOnUpLoadActivity.submitDeliveryTask(activity);
        case 3:
          return TodayDeliveryTaskOnUpLoadActivity.showExceptionReport(activity);
        case 4:
          return TodayDeliveryTaskOnUpLoadActivity.deliveryTaskDetailFromIntent(activity);
        default:
          return TodayDeliveryTaskOnUpLoadActivity.idFromIntent(activity);
      }
  }
}
