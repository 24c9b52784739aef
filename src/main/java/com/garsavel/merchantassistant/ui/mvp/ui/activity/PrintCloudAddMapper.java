/*
 * Kotlin Function1 that forwards a clicked view to one of five PrintCloudAddActivity handlers,
 * picked by a selector set at construction. The handler's result is returned unchanged.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity;

import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * {@link PrintCloudAddActivity} view click forwarders.
 */
public final class PrintCloudAddMapper implements kotlin.jvm.functions.Function1 {

    public final int kind;
    public final PrintCloudAddActivity activity;

    public PrintCloudAddMapper(PrintCloudAddActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object input) {
        // The cast follows the kind: 0, 1 and the default paper-width case expect a
        // ConstraintLayout, 2 a TextView and 3 an ImageButton. Wiring a kind to a different view
        // type throws ClassCastException.
        switch (kind) {
            case 0:
                return PrintCloudAddActivity.onStoreClick(activity, (ConstraintLayout) input);
            case 1:
                return PrintCloudAddActivity.onBrandClick(activity, (ConstraintLayout) input);
            case 2:
                return PrintCloudAddActivity.onSaveClick(activity, (TextView) input);
            case 3:
                return PrintCloudAddActivity.onScanButtonClick(activity, (ImageButton) input);
            default:
                return PrintCloudAddActivity.onPagerWidthClick(activity, (ConstraintLayout) input);
        }
    }
}
