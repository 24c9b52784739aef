package com.garsavel.merchantassistant.ui.mvp.ui.activity;

/**
 * Entry point through which dependencies are injected into ProcurementPlanActivity.
 */
public interface ProcurementPlanActivity_GeneratedInjector {
    void injectProcurementPlanActivity(ProcurementPlanActivity activity);

}
