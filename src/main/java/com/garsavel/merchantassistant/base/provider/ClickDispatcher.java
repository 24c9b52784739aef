/*
 * Forwards a click, with the stored no-argument function, to a header view's static click handler
 * chosen by type: 0 the click header and 1 the single-select header.
 */
package com.garsavel.merchantassistant.base.provider;

import android.view.View;

import kotlin.jvm.functions.Function0;

public final class ClickDispatcher implements View.OnClickListener {
    // selects which header view handles the click
    public final int type;
    public final Function0 function;

    public ClickDispatcher(Function0 noArgFunction, int i) {
        this.type = i;
        this.function = noArgFunction;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                ItemClickHeaderView.onHeaderClick(view, this.function);
                return;
            case 1:
                ItemSingleSelectHeaderView.onHeaderClick(view, this.function);
                return;
            // Any type other than 0 or 1 lands here, for example 2 or -1.
            default:
                ItemTitleHeaderView.onHeaderClick(view, this.function);
                return;
        }
    }
}
