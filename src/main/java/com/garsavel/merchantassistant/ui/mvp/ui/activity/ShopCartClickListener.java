package com.garsavel.merchantassistant.ui.mvp.ui.activity;

import android.view.View;

/**
 * Serves five clickable views on the shopping cart screen with one click listener class, with the
 * handler chosen by index.
 */
public final class ShopCartClickListener implements View.OnClickListener {
    // Selects which handler the click is forwarded to.
    public final int index;
    public final ShopCartActivity activity;

    public ShopCartClickListener(ShopCartActivity shopCartActivity, int index) {
        this.index = index;
        this.activity = shopCartActivity;
    }

    @Override
    public final void onClick(View view) {
        // Cases cover 0 to 3. Index 4 and any out-of-range value share the fifth handler.
        switch (this.index) {
            case 0:
                ShopCartActivity.onFirstViewClick(this.activity, view);
                return;
            case 1:
                ShopCartActivity.onSecondViewClick(this.activity, view);
                return;
            case 2:
                ShopCartActivity.onThirdViewClick(this.activity, view);
                return;
            case 3:
                ShopCartActivity.onFourthViewClick(this.activity, view);
                return;
            default:
                ShopCartActivity.onFifthViewClick(this.activity, view);
                return;
        }
    }
}
