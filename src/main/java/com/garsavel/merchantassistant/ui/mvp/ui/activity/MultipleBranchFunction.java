/*
 * Implements a Kotlin Function1 so MultipleBranchActivity can attach back, confirm and select-all
 * actions to its views. It returns whatever the chosen static handler returns.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity;

import android.widget.ImageButton;
import android.widget.TextView;

public final class MultipleBranchFunction implements kotlin.jvm.functions.Function1 {
    // Selects which handler this instance forwards to.
    public final int which;
    public final MultipleBranchActivity activity;

    public MultipleBranchFunction(MultipleBranchActivity multipleBranchActivity, int which) {
        this.which = which;
        this.activity = multipleBranchActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        // Zero expects an ImageButton for back, one a TextView for confirm, and any other value a
        // TextView for select all.
        switch (which) {
            case 0:
                return MultipleBranchActivity.onBackClick(activity, (ImageButton) obj);
            case 1:
                return MultipleBranchActivity.onConfirmClick(activity, (TextView) obj);
            default:
                return MultipleBranchActivity.onSelectAllClick(activity, (TextView) obj);
        }
    }
}
