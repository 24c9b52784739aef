/*
 * Interface with one method that receives a DeliveryAreaEditActivity instance.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity;

public interface DeliveryAreaEditActivity_GeneratedInjector {
    void injectDeliveryAreaEditActivity(DeliveryAreaEditActivity activity);
}
