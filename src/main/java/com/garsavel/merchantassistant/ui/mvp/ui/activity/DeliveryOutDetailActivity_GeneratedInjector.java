/*
 * Declares the hook through which Hilt injects dependencies into DeliveryOutDetailActivity.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity;

public interface DeliveryOutDetailActivity_GeneratedInjector {
    void injectDeliveryOutDetailActivity(DeliveryOutDetailActivity deliveryOutDetailActivity);
}
