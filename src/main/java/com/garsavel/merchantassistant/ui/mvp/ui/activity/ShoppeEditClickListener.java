/*
 * Dispatches clicks on the ShoppeEditActivity screen to its static back, save, delete or select
 * handler. The choice is made once, by the which value passed to the constructor.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity;

import android.view.View;

public final class ShoppeEditClickListener implements View.OnClickListener {
    // Selects which handler this instance forwards to.
    public final int which;
    public final ShoppeEditActivity activity;

    public ShoppeEditClickListener(ShoppeEditActivity shoppeEditActivity, int which) {
        this.which = which;
        this.activity = shoppeEditActivity;
    }

    @Override
    public final void onClick(View view) {
        // Values 0, 1 and 2 pick back, save and delete. Value 3 and every other value pick select.
        switch (which) {
            case 0:
                ShoppeEditActivity.onBackClick(activity, view);
                return;
            case 1:
                ShoppeEditActivity.onSaveClick(activity, view);
                return;
            case 2:
                ShoppeEditActivity.onDeleteClick(activity, view);
                return;
            default:
                ShoppeEditActivity.onSelectClick(activity, view);
                return;
        }
    }
}
