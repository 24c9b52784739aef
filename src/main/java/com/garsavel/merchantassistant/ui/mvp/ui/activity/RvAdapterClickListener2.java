/*
 * Click listener bound to one row of the sale screen's RvAdapter. It keeps the adapter and that
 * row's BaseViewHolder, and mode picks one of three static handlers on RvAdapter.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity;

import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;

public final class RvAdapterClickListener2 implements View.OnClickListener {
    public final SaleActivity.RvAdapter adapter;
    public final int mode;
    /**
     * Passed to the handler with the clicked view, so the handler can identify the row.
     */
    public final BaseViewHolder holder;

    public RvAdapterClickListener2(SaleActivity.RvAdapter adp, BaseViewHolder bvh, int i) {
        this.mode = i;
        this.adapter = adp;
        this.holder = bvh;
    }

    @Override
    public final void onClick(View view) {
        // Mode 0 calls onHolderViewClick, 1 calls onHolderChildClick, and any other value calls
        // onHolderItemClick.
        switch (mode) {
            case 0:
                SaleActivity.RvAdapter.onHolderViewClick(adapter, holder, view);
                break;
            case 1:
                SaleActivity.RvAdapter.onHolderChildClick(adapter, holder, view);
                break;
            default:
                SaleActivity.RvAdapter.onHolderItemClick(adapter, holder, view);
                break;
        }
    }
}
