/*
 * Turns view clicks into calls on StockLimitSetActivity's static click handlers, with kind
 * choosing the branch, submit or popup handler.
 */
package com.garsavel.merchantassistant.ui.mvvm.stockLimit;

import android.view.View;
import android.widget.PopupWindow;

public final class StockLimitClickListener implements View.OnClickListener {
    public final int kind;

    /**
     * Must be a StockLimitSetActivity for kinds 0 and 1 and a PopupWindow for every other kind, or
     * the cast in onClick throws ClassCastException.
     */
    public final Object target;

    public StockLimitClickListener(Object object, int kind) {
        super();
        this.kind = kind;
        this.target = object;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                StockLimitSetActivity.onBranchClick((StockLimitSetActivity) this.target, view);
                return;
            case 1:
                StockLimitSetActivity.onSubmitClick((StockLimitSetActivity) this.target, view);
                return;
            default:
                StockLimitSetActivity.onPopupClick((PopupWindow) this.target, view);
                return;
        }
    }
}
