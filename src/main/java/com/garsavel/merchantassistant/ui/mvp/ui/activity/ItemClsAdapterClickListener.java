/*
 * Forwards clicks on an item-class row's icon or text to static handlers on ItemClsAdapter,
 * together with the row's text.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity;

import android.view.View;

public final class ItemClsAdapterClickListener implements View.OnClickListener {
    public final int kind;
    public final ItemClsShowActivity.ItemClsAdapter adapter;
    /**
     * Captured when the row is bound, so each click reports the text the row had at bind time.
     */
    public final String text;

    public ItemClsAdapterClickListener(ItemClsShowActivity.ItemClsAdapter adapter, String text, int kind) {
        this.kind = kind;
        this.adapter = adapter;
        this.text = text;
    }

    @Override
    public void onClick(View v) {
        switch (this.kind) {
            case 0:
                ItemClsShowActivity.ItemClsAdapter.onIconClick(this.adapter, this.text, v);
                return;
            default:
                ItemClsShowActivity.ItemClsAdapter.onTextClick(this.adapter, this.text, v);

        }
    }
}
