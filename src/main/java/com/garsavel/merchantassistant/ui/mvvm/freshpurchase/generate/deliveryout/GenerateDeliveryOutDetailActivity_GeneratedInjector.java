/*
 * Injector that the Hilt activity component implements to inject
 * GenerateDeliveryOutDetailActivity.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.generate.deliveryout;

public interface GenerateDeliveryOutDetailActivity_GeneratedInjector {
    void injectGenerateDeliveryOutDetailActivity(GenerateDeliveryOutDetailActivity generateDeliveryOutDetailActivity);
}
