/*
 * Forwards a view click to one of three static handlers on ItemClsDetailActivity; indices 0 and 1
 * select their own handler and any other index selects onViewClick2.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity;

import android.view.View;

public final class ItemClsDetailClickListener implements View.OnClickListener {
    public final ItemClsDetailActivity activity; public final int index;
    public ItemClsDetailClickListener(ItemClsDetailActivity activity, int index) { this.activity = activity; this.index = index; }
    @Override public final void onClick(View view) { switch (index) {
        case 0: ItemClsDetailActivity.onViewClick0(activity, view); break; case 1: ItemClsDetailActivity.onViewClick1(activity, view); break; default: ItemClsDetailActivity.onViewClick2(activity, view); break; } }
}
