/*
 * One View.OnClickListener class serves four clear buttons on a StockQueryActivity: supplier,
 * brand, status and category. Each instance is bound to one filter by its kind.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity;

import android.view.View;

public final class StockQueryClickListener implements View.OnClickListener {
    // Selects which click handler this shared instance dispatches to
    public final int kind;
    /**
     * Passed with the clicked view to every handler.
     */
    public final StockQueryActivity activity;

    public StockQueryClickListener(StockQueryActivity stockQueryActivity, int i) {
        this.kind = i;
        this.activity = stockQueryActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                StockQueryActivity.clearSupplier(this.activity, view);
                break;
            case 1:
                StockQueryActivity.clearBrand(this.activity, view);
                break;
            case 2:
                StockQueryActivity.clearStatus(this.activity, view);
                break;
            default:
                // Every kind other than 0 to 2 clears the category.
                StockQueryActivity.clearCategory(this.activity, view);
                break;
        }
    }
}
