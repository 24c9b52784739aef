package com.garsavel.merchantassistant.ui.dialog;

import android.widget.CompoundButton;

/**
 * Forwards every checked change, true or false, to FreshPurchaseSearchDialog.applyCheckedTypeface,
 * so the typeface follows the checked state.
 */
public final class FreshPurchaseSearchCheckedListener implements CompoundButton.OnCheckedChangeListener {
    /**
     * Called when the checked state of a compound button has changed.
     *
     * @param compoundButton The compound button view whose state has changed.
     * @param z              The new checked state of compoundButton.
     */
    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        FreshPurchaseSearchDialog.applyCheckedTypeface(compoundButton, z);
    }
}
