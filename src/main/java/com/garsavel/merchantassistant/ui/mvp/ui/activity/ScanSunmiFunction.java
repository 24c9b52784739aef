/*
 * Supplies Kotlin Function1 actions for ScanSunmiActivity views, returning the result of the
 * static handler chosen by which.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity;

import android.widget.ImageButton;
import android.widget.ImageView;

public final class ScanSunmiFunction implements kotlin.jvm.functions.Function1 {
    // Selects which handler this instance forwards to.
    public final int which;
    public final ScanSunmiActivity activity;

    public ScanSunmiFunction(ScanSunmiActivity scanSunmiActivity, int which) {
        this.which = which;
        this.activity = scanSunmiActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        // Zero finishes the activity from an ImageButton. Any other value handles an ImageView
        // click.
        switch (which) {
            case 0:
                return ScanSunmiActivity.finishActivity(activity, (ImageButton) obj);
            default:
                return ScanSunmiActivity.onImageClick(activity, (ImageView) obj);
        }
    }
}
