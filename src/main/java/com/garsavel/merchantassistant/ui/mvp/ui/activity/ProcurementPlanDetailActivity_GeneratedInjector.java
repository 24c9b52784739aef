package com.garsavel.merchantassistant.ui.mvp.ui.activity;

/**
 * Hilt calls this to inject ProcurementPlanDetailActivity's dependencies.
 */
public interface ProcurementPlanDetailActivity_GeneratedInjector {
    void injectProcurementPlanDetailActivity(ProcurementPlanDetailActivity procurementPlanDetailActivity);
}
