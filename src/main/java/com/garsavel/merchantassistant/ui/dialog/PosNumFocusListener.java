package com.garsavel.merchantassistant.ui.dialog;

import android.view.View;

/**
 * Focus listener for PosNumDialog's three inputs: kind 0 price, 1 num, any other value total
 * price.
 */
public final class PosNumFocusListener implements View.OnFocusChangeListener {
    // selects which handler onFocusChange() forwards to
    public final int kind;
    public final PosNumDialog dialog;

    public PosNumFocusListener(PosNumDialog posNumDialog, int i) {
        this.kind = i;
        this.dialog = posNumDialog;
    }

    /**
     * Called when the focus state of a view has changed.
     *
     * @param view The view whose state has changed.
     * @param z    The new focus state of view.
     */
    @Override
    public final void onFocusChange(View view, boolean z) {
        // Both gaining and losing focus are forwarded; handlers branch on z.
        switch (this.kind) {
            case 0:
                PosNumDialog.onPriceFocusChanged(this.dialog, view, z);
                return;
            case 1:
                PosNumDialog.onNumFocusChanged(this.dialog, view, z);
                return;
            default:
                PosNumDialog.onTotalPriceFocusChanged(this.dialog, view, z);
                return;
        }
    }
}
