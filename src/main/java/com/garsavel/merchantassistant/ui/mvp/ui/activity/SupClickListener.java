/*
 * Handles the two toolbar clicks of the supplier screen. With kind 0 a click runs the back action;
 * any other kind runs the add action.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity;

import android.view.View;

public final class SupClickListener implements View.OnClickListener {
    public final int kind;
    public final SupActivity activity;

    public SupClickListener(SupActivity supActivity, int i) {
        this.kind = i;
        this.activity = supActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                SupActivity.onBackClick(activity, view);
                break;
            default:
                SupActivity.onAddClick(activity, view);
                break;
        }
    }
}
