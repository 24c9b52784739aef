package com.garsavel.merchantassistant.ui.mvvm.tms.deliveryTask;

import kotlin.jvm.functions.Function1;

/**
 * One-argument callbacks of the upload activity, selected by {@code switching_field}.
 */
public final class OnUpLoadActivityCallback implements Function1 {
  public final int switching_field;

  public final TodayDeliveryTaskOnUpLoadActivity activity;

  public OnUpLoadActivityCallback(TodayDeliveryTaskOnUpLoadActivity activity, int switching_field) {
    this.switching_field = switching_field;
    this.activity = activity;
  }

  @Override
    public final Object invoke(Object obj) {
      // The argument is cast to each case's type: DeliveryTaskDetail for 0, kotlin.jvm.functions.Function2 for 1,
      // ImgListResult otherwise. A mismatched argument throws ClassCastException.
      switch (switching_field) {
        case 0:
          return TodayDeliveryTaskOnUpLoadActivity.applyModifiedDetail(activity, (DeliveryTaskDetail) obj);
        case 1:
          return TodayDeliveryTaskOnUpLoadActivity.updateImgAction(activity, (kotlin.jvm.functions.Function2) obj);
        default:
          return TodayDeliveryTaskOnUpLoadActivity.previewImgAction(activity, (ImgListResult) obj);
      }
  }
}
