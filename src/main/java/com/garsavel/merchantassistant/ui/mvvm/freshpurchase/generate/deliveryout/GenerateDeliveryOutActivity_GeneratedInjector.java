/*
 * Injector that the Hilt activity component implements to inject GenerateDeliveryOutActivity.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.generate.deliveryout;

public interface GenerateDeliveryOutActivity_GeneratedInjector {
    void injectGenerateDeliveryOutActivity(GenerateDeliveryOutActivity generateDeliveryOutActivity);
}
