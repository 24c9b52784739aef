/*
 * Declares the one method through which a SaleActivity receives its injected members.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity;

public interface SaleActivity_GeneratedInjector {
    void injectSaleActivity(SaleActivity saleActivity);
}
