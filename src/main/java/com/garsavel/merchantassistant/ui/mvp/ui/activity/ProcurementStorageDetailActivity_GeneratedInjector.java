/*
 * Declares the one method through which dependencies are injected into a
 * ProcurementStorageDetailActivity.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity;

public interface ProcurementStorageDetailActivity_GeneratedInjector {
    void injectProcurementStorageDetailActivity(
        ProcurementStorageDetailActivity procurementStorageDetailActivity);
}
