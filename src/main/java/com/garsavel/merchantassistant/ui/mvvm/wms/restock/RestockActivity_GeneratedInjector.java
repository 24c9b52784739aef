/*
 * Declares the single method through which the Hilt component injects RestockActivity's fields.
 */
package com.garsavel.merchantassistant.ui.mvvm.wms.restock;

public interface RestockActivity_GeneratedInjector {
    void injectRestockActivity(RestockActivity p0);
}
