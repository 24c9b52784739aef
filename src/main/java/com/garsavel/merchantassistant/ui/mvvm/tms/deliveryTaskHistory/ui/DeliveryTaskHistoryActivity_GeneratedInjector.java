/*
 * Lets Hilt_DeliveryTaskHistoryActivity.inject hand the activity to its component for field
 * injection.
 */
package com.garsavel.merchantassistant.ui.mvvm.tms.deliveryTaskHistory.ui;

public interface DeliveryTaskHistoryActivity_GeneratedInjector {
  void injectDeliveryTaskHistoryActivity(DeliveryTaskHistoryActivity deliveryTaskHistoryActivity);
}
