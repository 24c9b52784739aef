/*
 * Declares the hook through which Hilt injects dependencies into DeliveryOutActivity.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity;

public interface DeliveryOutActivity_GeneratedInjector {
    void injectDeliveryOutActivity(DeliveryOutActivity deliveryOutActivity);
}
