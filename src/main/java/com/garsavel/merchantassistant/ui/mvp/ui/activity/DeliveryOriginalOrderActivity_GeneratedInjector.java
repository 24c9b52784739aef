/*
 * Interface with one method that receives a DeliveryOriginalOrderActivity instance.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity;

public interface DeliveryOriginalOrderActivity_GeneratedInjector {
    void injectDeliveryOriginalOrderActivity(DeliveryOriginalOrderActivity activity);
}
