/*
 * Packs an activity, a DeliveryTask and the screen view model into a Function0 that passes all
 * three to one of two static TodayDeliveryTaskScreenKt calls.
 */
package com.garsavel.merchantassistant.ui.mvvm.tms.deliveryTask;

/**
 * Task actions of the delivery task screen; the constructor used decides which one runs.
 */
public final class TodayDeliveryTaskScreenLambda implements kotlin.jvm.functions.Function0 {
  public final int switching_field;

  public final TodayDeliveryTaskActivity activity;

  public final DeliveryTask task;

  public final TodayDeliveryTaskViewModel viewModel;

  public TodayDeliveryTaskScreenLambda(TodayDeliveryTaskActivity activity,
      TodayDeliveryTaskViewModel viewModel, DeliveryTask task) {
    // The parameter order picks the action: with (activity, viewModel, task) the index is fixed at
    // 0, so invoke runs openLocationForMainTask.
    this.switching_field = 0;
    this.activity = activity;
    this.viewModel = viewModel;
    this.task = task;
  }

  public TodayDeliveryTaskScreenLambda(TodayDeliveryTaskActivity activity,
      DeliveryTask task, TodayDeliveryTaskViewModel viewModel) {
    // With (activity, task, viewModel) the index is 1 and invoke runs openOnLoadActivity. Swapping
    // task and viewModel at a call site therefore selects the other action.
    this.switching_field = 1;
    this.activity = activity;
    this.task = task;
    this.viewModel = viewModel;
  }

  @Override
    public final Object invoke() {
      switch (switching_field) {
        case 0:
          return TodayDeliveryTaskScreenKt.openLocationForMainTask(activity, task, viewModel);
        default:
          return TodayDeliveryTaskScreenKt.openOnLoadActivity(activity, task, viewModel);
      }
  }
}
