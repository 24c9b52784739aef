/*
 * Implemented by the Hilt component; one call fills the given detail activity's injected fields.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity;

/**
 * Hilt calls this to inject ProcurementOrderDetailActivity's dependencies.
 */
public interface ProcurementOrderDetailActivity_GeneratedInjector {
    void injectProcurementOrderDetailActivity(ProcurementOrderDetailActivity procurementOrderDetailActivity);
}
