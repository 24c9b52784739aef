/*
 * Serves four clickable views on the shift statistics screen with one click listener class,
 * forwarding each click to the handler the index selects.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity;

import android.view.View;

public final class ShiftWorkStatisticClickListener implements View.OnClickListener {
    // Selects which handler the click is forwarded to.
    public final int index;
    public final ShiftWorkStatisticActivity activity;

    public ShiftWorkStatisticClickListener(ShiftWorkStatisticActivity shiftWorkStatisticActivity, int index) {
        this.index = index;
        this.activity = shiftWorkStatisticActivity;
    }

    @Override
    public final void onClick(View view) {
        // Indices 0 to 2 map directly. Index 3 and every other value go to the fourth handler.
        switch (this.index) {
            case 0:
                ShiftWorkStatisticActivity.onFirstViewClick(this.activity, view);
                return;
            case 1:
                ShiftWorkStatisticActivity.onSecondViewClick(this.activity, view);
                return;
            case 2:
                ShiftWorkStatisticActivity.onThirdViewClick(this.activity, view);
                return;
            default:
                ShiftWorkStatisticActivity.onFourthViewClick(this.activity, view);
                return;
        }
    }
}
