/*
 * Click listener that hands the stored SearchItemForShoppingCartActivity and the clicked view to
 * one of three static handlers. The handler is chosen by a selector fixed when the listener is
 * built.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity;

import android.view.View;

/**
 * {@link SearchItemForShoppingCartActivity} click-listener forwarders.
 */
public final class SearchCartClickListener implements View.OnClickListener {
    public final int kind;
    public final SearchItemForShoppingCartActivity activity;

    /**
     * @param kind 0 = back, 1 = search, otherwise ok
     */
    public SearchCartClickListener(SearchItemForShoppingCartActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Any selector below 0 or above 1 reaches onOkClicked rather than throwing.
        switch (kind) {
            case 0:
                SearchItemForShoppingCartActivity.onBackClicked(activity, view);
                break;
            case 1:
                SearchItemForShoppingCartActivity.onSearchClicked(activity, view);
                break;
            default:
                SearchItemForShoppingCartActivity.onOkClicked(activity, view);
                break;
        }
    }
}
