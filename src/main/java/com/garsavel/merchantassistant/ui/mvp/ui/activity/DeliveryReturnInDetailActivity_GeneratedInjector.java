/*
 * Declares the method that injects a DeliveryReturnInDetailActivity's dependencies.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity;

public interface DeliveryReturnInDetailActivity_GeneratedInjector {
  void injectDeliveryReturnInDetailActivity(DeliveryReturnInDetailActivity deliveryReturnInDetailActivity);
}
