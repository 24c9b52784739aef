/*
 * Routes a view click to one of two static adapter handlers, chosen by an integer fixed at
 * construction, so one listener class serves several adapters; the stored adapter is cast to the
 * handler's type on each click.
 */
package com.garsavel.merchantassistant.ui.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

public final class AdapterClickListener implements View.OnClickListener {
    public final BaseQuickAdapter adapter;
    public final int switchId;

    public AdapterClickListener(BaseQuickAdapter baseQuickAdapter, int i) {
        this.switchId = i;
        this.adapter = baseQuickAdapter;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        // Only 0 reaches the form-category done handler; every other value goes to the add-image
        // handler, and an adapter of the wrong type throws ClassCastException at the cast.
        switch (this.switchId) {
            case 0:
                FormCategoryAdapter.onDoneClick((FormCategoryAdapter) this.adapter, v);
                return;
            default:
                YouPiImgsAdapter.invokeAddImgClick((YouPiImgsAdapter) this.adapter, v);
                return;
        }
    }
}
