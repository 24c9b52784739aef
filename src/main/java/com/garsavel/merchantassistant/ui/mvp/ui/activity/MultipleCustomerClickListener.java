/*
 * Forwards clicks from the MultipleCustomerActivity screen to its static back, confirm or
 * select-all handler, passing the clicked view along. The which value given to the constructor
 * fixes the choice.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity;

import android.view.View;

public final class MultipleCustomerClickListener implements View.OnClickListener {
    // Selects which handler this instance forwards to.
    public final int which;
    public final MultipleCustomerActivity activity;

    public MultipleCustomerClickListener(MultipleCustomerActivity multipleCustomerActivity, int which) {
        this.which = which;
        this.activity = multipleCustomerActivity;
    }

    @Override
    public final void onClick(View view) {
        // Zero is back and one is confirm. Every other value, including negatives, is select all.
        switch (which) {
            case 0:
                MultipleCustomerActivity.onBackClick(activity, view);
                return;
            case 1:
                MultipleCustomerActivity.onConfirmClick(activity, view);
                return;
            default:
                MultipleCustomerActivity.onSelectAllClick(activity, view);
                return;
        }
    }
}
