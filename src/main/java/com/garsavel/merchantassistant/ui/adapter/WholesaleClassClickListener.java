/*
 * Forwards a click on a wholesale classification entry to the wholesale class editor adapter with
 * the entry captured at bind time. It picks select, edit or add by the id given at construction.
 */
package com.garsavel.merchantassistant.ui.adapter;

import android.view.View;

import com.garsavel.merchantassistant.net.response.WholesaleClassifyRes;

public final class WholesaleClassClickListener implements View.OnClickListener {
    public final WholesaleClassEditorAdapter adapter;
    public final WholesaleClassifyRes res;
    public final int switchId;

    public WholesaleClassClickListener(WholesaleClassEditorAdapter wholesaleClassEditorAdapter, WholesaleClassifyRes wholesaleClassifyRes, int i) {
        this.switchId = i;
        this.adapter = wholesaleClassEditorAdapter;
        this.res = wholesaleClassifyRes;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        // Ids 0 and 1 are matched explicitly; every other value, not just 2, runs the add handler.
        switch (this.switchId) {
            case 0:
                WholesaleClassEditorAdapter.onSelectClick(this.adapter, this.res, v);
                return;
            case 1:
                WholesaleClassEditorAdapter.onEditClick(this.adapter, this.res, v);
                return;
            default:
                WholesaleClassEditorAdapter.onAddClick(this.adapter, this.res, v);
                return;
        }
    }
}
