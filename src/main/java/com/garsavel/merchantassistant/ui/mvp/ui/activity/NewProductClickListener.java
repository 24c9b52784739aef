/*
 * Handles two buttons on the new-product list screen. With kind 0 a click opens an empty product
 * editor; any other kind opens search.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity;

import android.view.View;

public final class NewProductClickListener implements View.OnClickListener {
    public final int kind;
    public final NewProductListActivity activity;

    public NewProductClickListener(NewProductListActivity newProductListActivity, int i) {
        this.kind = i;
        this.activity = newProductListActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                NewProductListActivity.openNewEditor(activity, view);
                break;
            default:
                NewProductListActivity.openSearch(activity, view);
                break;
        }
    }
}
