/*
 * Interface with one method that receives a DeliveryAreaActivity instance.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity;

public interface DeliveryAreaActivity_GeneratedInjector {
    void injectDeliveryAreaActivity(DeliveryAreaActivity activity);
}
