/*
 * Declares the one method through which a SaleQueryActivity receives its injected members.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity;

public interface SaleQueryActivity_GeneratedInjector {
    void injectSaleQueryActivity(SaleQueryActivity saleQueryActivity);
}
