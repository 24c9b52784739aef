/*
 * Declares the single method through which the Hilt component injects RestockDetailActivity's
 * fields.
 */
package com.garsavel.merchantassistant.ui.mvvm.wms.restock;

public interface RestockDetailActivity_GeneratedInjector {
    void injectRestockDetailActivity(RestockDetailActivity p0);
}
