/*
 * Declares the method that injects a DeliveryReturnDetailActivity's dependencies.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity;

public interface DeliveryReturnDetailActivity_GeneratedInjector {
  void injectDeliveryReturnDetailActivity(DeliveryReturnDetailActivity deliveryReturnDetailActivity);
}
