/*
 * Implemented by the Hilt component; Hilt_DeliveryInActivity casts to it to inject.
 */
package com.garsavel.merchantassistant.ui.mvvm.deliveryIn;

public interface DeliveryInActivity_GeneratedInjector {
    void injectDeliveryInActivity(DeliveryInActivity deliveryInActivity);
}
