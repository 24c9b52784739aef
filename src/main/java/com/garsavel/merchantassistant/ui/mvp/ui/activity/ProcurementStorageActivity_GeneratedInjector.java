/*
 * Declares the one method through which dependencies are injected into a
 * ProcurementStorageActivity.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity;

public interface ProcurementStorageActivity_GeneratedInjector {
    void injectProcurementStorageActivity(ProcurementStorageActivity procurementStorageActivity);
}
