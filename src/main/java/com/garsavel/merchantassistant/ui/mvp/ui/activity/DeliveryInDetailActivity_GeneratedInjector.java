/*
 * Interface with one method that receives a DeliveryInDetailActivity instance.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity;

public interface DeliveryInDetailActivity_GeneratedInjector {
    void injectDeliveryInDetailActivity(DeliveryInDetailActivity activity);
}
