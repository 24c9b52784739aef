/*
 * Declares the method that injects a DeliveryReturnActivity's dependencies.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity;

public interface DeliveryReturnActivity_GeneratedInjector {
  void injectDeliveryReturnActivity(DeliveryReturnActivity deliveryReturnActivity);
}
