/*
 * Lets one focus-change listener class serve seven fields on the package price screen. Each
 * instance keeps the activity and its index. Every focus event forwards the view and the new focus
 * state to the handler for that field.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity;

import android.view.View;

public final class MorePackagPriceFocusListener implements View.OnFocusChangeListener {
    // Selects which handler the focus change is forwarded to.
    public final int index;
    public final MorePackagPriceActivity activity;

    public MorePackagPriceFocusListener(MorePackagPriceActivity morePackagPriceActivity, int index) {
        this.index = index;
        this.activity = morePackagPriceActivity;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        // Indices 0 to 5 each have a case. Index 6 and any out-of-range value go to the seventh
        // handler. hasFocus is passed as given, so each handler sees both focus gain and focus
        // loss and must check it itself.
        switch (this.index) {
            case 0:
                MorePackagPriceActivity.onFirstFocusChange(this.activity, view, hasFocus);
                return;
            case 1:
                MorePackagPriceActivity.onSecondFocusChange(this.activity, view, hasFocus);
                return;
            case 2:
                MorePackagPriceActivity.onThirdFocusChange(this.activity, view, hasFocus);
                return;
            case 3:
                MorePackagPriceActivity.onFourthFocusChange(this.activity, view, hasFocus);
                return;
            case 4:
                MorePackagPriceActivity.onFifthFocusChange(this.activity, view, hasFocus);
                return;
            case 5:
                MorePackagPriceActivity.onSixthFocusChange(this.activity, view, hasFocus);
                return;
            default:
                MorePackagPriceActivity.onSeventhFocusChange(this.activity, view, hasFocus);
                return;
        }
    }
}
