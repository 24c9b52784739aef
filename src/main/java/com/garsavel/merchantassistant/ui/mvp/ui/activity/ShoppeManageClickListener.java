/*
 * Handles the two ShoppeManageActivity buttons with one listener class, forwarding the clicked
 * view to either the back handler or the add handler.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity;

import android.view.View;

public final class ShoppeManageClickListener implements View.OnClickListener {
    public final ShoppeManageActivity activity;
    public final int action;

    public ShoppeManageClickListener(ShoppeManageActivity shoppeManageActivity, int i) {
        this.action = i;
        this.activity = shoppeManageActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        // Only code 0 means back; any other value runs the add handler.
        switch (this.action) {
            case 0:
                ShoppeManageActivity.onBackClick(this.activity, v);
                return;
            default:
                ShoppeManageActivity.onAddClick(this.activity, v);
                return;
        }
    }
}
