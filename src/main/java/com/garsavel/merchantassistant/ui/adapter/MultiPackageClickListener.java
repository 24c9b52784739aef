/*
 * Forwards add and subtract clicks on a multi-package goods row to static handlers, passing the
 * bean, adapter and view holder captured when the listener was made.
 */
package com.garsavel.merchantassistant.ui.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;
import com.garsavel.merchantassistant.net.response.DetailBean;

public final class MultiPackageClickListener implements View.OnClickListener {
    public final MultiPackageGoodsAdapter adapter;
    public final DetailBean bean;
    public final BaseViewHolder holder;
    public final int switchId;

    /**
     * Using this overload, with the adapter first, sets id 0, so clicks run the add handler.
     */
    public MultiPackageClickListener(MultiPackageGoodsAdapter multiPackageGoodsAdapter, DetailBean detailBean, BaseViewHolder baseViewHolder) {
        this.switchId = 0;
        this.adapter = multiPackageGoodsAdapter;
        this.bean = detailBean;
        this.holder = baseViewHolder;
    }

    /**
     * Putting the bean first sets id 1, the subtract handler; argument order alone decides which
     * action a click performs.
     */
    public MultiPackageClickListener(DetailBean detailBean, MultiPackageGoodsAdapter multiPackageGoodsAdapter, BaseViewHolder baseViewHolder) {
        this.switchId = 1;
        this.bean = detailBean;
        this.adapter = multiPackageGoodsAdapter;
        this.holder = baseViewHolder;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        // Callers cannot pass an id, so only 0 and 1 can occur here.
        switch (this.switchId) {
            case 0:
                MultiPackageGoodsAdapter.onAddClick(this.bean, this.adapter, this.holder, v);
                return;
            default:
                MultiPackageGoodsAdapter.onSubtractClick(this.bean, this.adapter, this.holder, v);
                return;
        }
    }
}
