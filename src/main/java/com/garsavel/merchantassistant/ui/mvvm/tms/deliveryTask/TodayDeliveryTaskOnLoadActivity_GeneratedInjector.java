/*
 * Hilt_TodayDeliveryTaskOnLoadActivity.inject casts its component to this type to inject the
 * activity's members.
 */
package com.garsavel.merchantassistant.ui.mvvm.tms.deliveryTask;

public interface TodayDeliveryTaskOnLoadActivity_GeneratedInjector {
  void injectTodayDeliveryTaskOnLoadActivity(
      TodayDeliveryTaskOnLoadActivity todayDeliveryTaskOnLoadActivity);
}
