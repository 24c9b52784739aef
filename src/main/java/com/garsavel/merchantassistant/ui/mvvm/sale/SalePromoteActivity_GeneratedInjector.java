/*
 * The contract that Hilt_SalePromoteActivity casts its generated component to in order to inject
 * SalePromoteActivity's fields.
 */
package com.garsavel.merchantassistant.ui.mvvm.sale;

public interface SalePromoteActivity_GeneratedInjector {
    void injectSalePromoteActivity(SalePromoteActivity activity);
}
