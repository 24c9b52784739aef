/*
 * Hilt_TodayDeliveryTaskOnUpLoadActivity.inject casts its component to this type to inject the
 * activity's members.
 */
package com.garsavel.merchantassistant.ui.mvvm.tms.deliveryTask;

public interface TodayDeliveryTaskOnUpLoadActivity_GeneratedInjector {
  void injectTodayDeliveryTaskOnUpLoadActivity(
      TodayDeliveryTaskOnUpLoadActivity todayDeliveryTaskOnUpLoadActivity);
}
