/*
 * Declares the entry point Hilt uses to inject a CustomerActivity instance.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity;

/**
 * Hilt calls this to inject CustomerActivity's dependencies.
 */
public interface CustomerActivity_GeneratedInjector {
    void injectCustomerActivity(CustomerActivity customerActivity);
}
