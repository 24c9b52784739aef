/*
 * Forwards a click to one of three static sort handlers on CartSortDialog, passing the popup
 * window and dialog stored at construction along with the clicked view.
 */
package com.garsavel.merchantassistant.ui.dialog;

import android.view.View;
import android.widget.PopupWindow;

public final class CartSortPopupClickListener implements View.OnClickListener {
    // Selects the dialog callback this listener forwards to.
    public final int id;
    public final PopupWindow window;
    public final CartSortDialog dialog;

    /**
     * The parameters run window, dialog, id, which differs from the field order.
     */
    public CartSortPopupClickListener(PopupWindow window, CartSortDialog dialog, int id) {
        this.id = id;
        this.window = window;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (id) {
            case 0:
                CartSortDialog.onFirstSortClick(window, dialog, view);
                return;
            case 1:
                CartSortDialog.onSecondSortClick(window, dialog, view);
                return;
            // Any id besides 0 and 1, negative ones included, reaches the third handler.
            default:
                CartSortDialog.onThirdSortClick(window, dialog, view);
                return;
        }
    }
}
