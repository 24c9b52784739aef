/*
 * Kotlin Function1 adapter for the settings screen. Mode picks one of six handlers on
 * SettingActivity, covering clicks, a sort choice and a packing-timing choice, and invoke returns
 * the handler's result.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity;

import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import kotlin.jvm.functions.Function1;
import kotlin.Pair;

public final class SettingInvoker implements Function1 {
    public final SettingActivity activity;
    public final int mode;

    public SettingInvoker(SettingActivity activity, int i) {
        this.mode = i;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj) {
        // Payload by mode: a ConstraintLayout for 0 and 3, a kotlin Pair for 1, an ImageButton for
        // 2, a TextView for 4, and otherwise an Integer position.
        switch (mode) {
            case 0:
                return SettingActivity.onPackingTimingClicked(activity, (ConstraintLayout) obj);
            case 1:
                return SettingActivity.onSortWaySelected(activity, (Pair) obj);
            case 2:
                return SettingActivity.onBackClicked(activity, (ImageButton) obj);
            case 3:
                return SettingActivity.onSortWayClicked(activity, (ConstraintLayout) obj);
            case 4:
                return SettingActivity.onCookPrintClicked(activity, (TextView) obj);
            default:
                // Unboxing a null Integer here throws NullPointerException.
                int pos = ((Integer) obj).intValue();
                return SettingActivity.onPackingTimingSelected(activity, pos);
        }
    }
}
