/*
 * Declares the hook a Hilt component implements to inject DeliveryReturnInActivity.
 */
package com.garsavel.merchantassistant.ui.mvvm.deliveryReturnIn;

public interface DeliveryReturnInActivity_GeneratedInjector {
  void injectDeliveryReturnInActivity(DeliveryReturnInActivity activity);
}
