/*
 * Gives the procurement item screen two no-argument Function0 values. With kind 0, invoke runs the
 * data-changed handler and returns its result. Any other kind creates and returns the screen's
 * view binding.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity;

import kotlin.jvm.functions.Function0;

public final class ProcurementItemSupplier implements Function0 {
    public final int kind;
    public final ProcurementStorageDetailItemActivity activity;

    public ProcurementItemSupplier(ProcurementStorageDetailItemActivity procurementStorageDetailItemActivity, int i) {
        this.kind = i;
        this.activity = procurementStorageDetailItemActivity;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return ProcurementStorageDetailItemActivity.onDataChanged(activity);
            default:
                return ProcurementStorageDetailItemActivity.createVBinding(activity);
        }
    }
}
