/*
 * Dispatches focus changes to static handlers in two adapters, picking the handler by the id
 * passed at construction. The extra argument is an EditText for ids 0 and 1 and a view holder for
 * any other id. Callers must pair the id with the matching adapter and argument type, because both
 * are cast only when focus changes.
 */
package com.garsavel.merchantassistant.ui.adapter;

import android.view.View;
import android.widget.EditText;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public final class AdapterFocusChangeListener implements View.OnFocusChangeListener {
    public final BaseQuickAdapter adapter;
    public final Object arg;
    public final int switchId;

    public AdapterFocusChangeListener(BaseQuickAdapter baseQuickAdapter, Object obj, int i) {
        this.switchId = i;
        this.adapter = baseQuickAdapter;
        this.arg = obj;
    }

    @Override // android.view.View.OnFocusChangeListener
    public final void onFocusChange(View v, boolean hasFocus) {
        // Ids 0 and 1 select the first- and second-column handlers; the default branch catches
        // every remaining id, so values beyond 2 behave like 2.
        switch (this.switchId) {
            case 0:
                PromotionLadderAdapter.onFirstColumnFocusChange((PromotionLadderAdapter) this.adapter, (EditText) this.arg, v, hasFocus);
                return;
            case 1:
                PromotionLadderAdapter.onSecondColumnFocusChange((PromotionLadderAdapter) this.adapter, (EditText) this.arg, v, hasFocus);
                return;
            default:
                FreshPurchaseDeliveryAdapter.onItemFocusChange((FreshPurchaseDeliveryAdapter) this.adapter, (BaseViewHolder) this.arg, v, hasFocus);
                return;
        }
    }
}
