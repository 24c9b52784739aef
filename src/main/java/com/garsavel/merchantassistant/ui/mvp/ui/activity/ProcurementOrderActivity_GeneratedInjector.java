/*
 * Declares the single call the Hilt component uses to fill ProcurementOrderActivity's injected
 * members.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity;

/**
 * Entry point through which dependencies are injected into ProcurementOrderActivity.
 */
public interface ProcurementOrderActivity_GeneratedInjector {
    void injectProcurementOrderActivity(ProcurementOrderActivity activity);

}
