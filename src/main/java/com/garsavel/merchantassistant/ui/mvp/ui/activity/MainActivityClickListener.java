/*
 * Click listener for the main screen. Each instance keeps the MainActivity and an index and calls
 * one of four static click handlers, passing the clicked view along.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity;

import android.view.View;

public final class MainActivityClickListener implements View.OnClickListener {
    public final MainActivity activity;
    // selects the handler this listener dispatches to
    public final int index;

    public MainActivityClickListener(MainActivity mainActivity, int i) {
        this.index = i;
        this.activity = mainActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.index) {
            case 0:
                MainActivity.onFirstMainClick(this.activity, view);
                return;
            case 1:
                MainActivity.onSecondMainClick(this.activity, view);
                return;
            case 2:
                MainActivity.onThirdMainClick(this.activity, view);
                return;
            // Index 3 and any value outside 0 to 2 reach the fourth handler.
            default:
                MainActivity.onFourthMainClick(this.activity, view);
                return;
        }
    }
}
