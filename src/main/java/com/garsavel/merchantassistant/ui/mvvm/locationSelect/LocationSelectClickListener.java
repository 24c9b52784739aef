/*
 * Turns clicks into calls on one of three static LocationSelectActivity handlers, so one listener
 * class can serve several views. The int given at construction picks the handler, and the clicked
 * view is passed through unchanged.
 */
package com.garsavel.merchantassistant.ui.mvvm.locationSelect;

import android.view.View;

public final class LocationSelectClickListener implements View.OnClickListener {
    // Selects which activity handler the click is forwarded to
    public final int kind;
    public final LocationSelectActivity activity;

    public LocationSelectClickListener(LocationSelectActivity locationSelectActivity, int i) {
        this.kind = i;
        this.activity = locationSelectActivity;
    }

    @Override
    public final void onClick(View view) {
        // Only 0 and 1 have their own branches. Every other value, including negatives, reaches
        // the default, so kind 2 and kind 99 both call invokeConfirmClickLambda.
        switch (this.kind) {
            case 0:
                LocationSelectActivity.invokeBackClickLambda(this.activity, view);
                return;
            case 1:
                LocationSelectActivity.invokeSearchClickLambda(this.activity, view);
                return;
            default:
                LocationSelectActivity.invokeConfirmClickLambda(this.activity, view);
                return;
        }
    }
}
