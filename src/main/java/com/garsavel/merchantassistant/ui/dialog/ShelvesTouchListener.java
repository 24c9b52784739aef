/*
 * Forwards touch events to the static handler of one of two shelves inventory dialogs. It returns
 * that handler's boolean, which Android reads as whether the touch was consumed.
 */
package com.garsavel.merchantassistant.ui.dialog;

import android.view.MotionEvent;
import android.view.View;

import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.itemProperty.BaseDialogFragment;

public final class ShelvesTouchListener implements View.OnTouchListener {
    // Selects the dialog callback this listener forwards to.
    public final int id;
    /**
     * Id 0 needs a ShelvesInventoryDialog and any other id a ShelvesQuickInventoryDialog.
     */
    public final BaseDialogFragment fragment;

    public ShelvesTouchListener(BaseDialogFragment fragment, int id) {
        this.id = id;
        this.fragment = fragment;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        switch (id) {
            case 0:
                return ShelvesInventoryDialog.onViewTouch((ShelvesInventoryDialog) fragment, view, motionEvent);
            default:
                return ShelvesQuickInventoryDialog.onViewTouch((ShelvesQuickInventoryDialog) fragment, view, motionEvent);
        }
    }
}
