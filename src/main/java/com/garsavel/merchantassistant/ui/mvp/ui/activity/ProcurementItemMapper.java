/*
 * Kotlin Function1 that gives ProcurementStorageDetailItemActivity two button handlers from one
 * class. The selector picks the handler, and the handler's return value is passed back unchanged.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity;

import android.widget.ImageButton;
import android.widget.TextView;

/**
 * {@link ProcurementStorageDetailItemActivity} button click forwarders.
 */
public final class ProcurementItemMapper implements kotlin.jvm.functions.Function1 {
    public final int kind;
    public final ProcurementStorageDetailItemActivity activity;

    /**
     * @param kind 0 = done, otherwise back
     */
    public ProcurementItemMapper(ProcurementStorageDetailItemActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object input) {
        // The input cast depends on the branch: done expects a TextView and back expects an
        // ImageButton, so the function must be attached to the matching widget type.
        switch (kind) {
            case 0:
                return ProcurementStorageDetailItemActivity.handleDoneClick(activity, (TextView) input);
            default:
                return ProcurementStorageDetailItemActivity.onBackClick(activity, (ImageButton) input);
        }
    }
}
