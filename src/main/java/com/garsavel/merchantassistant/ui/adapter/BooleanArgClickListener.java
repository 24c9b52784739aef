/*
 * Carries a boolean alongside a target object and forwards both to a click handler chosen by id: 0
 * calls the form-category cancel handler, and any other id calls the transfer-out detail
 * shopping-cart handler.
 */
package com.garsavel.merchantassistant.ui.adapter;

import android.view.View;

import com.garsavel.merchantassistant.ui.mvp.ui.activity.TransferOutDetailActivity;

public final class BooleanArgClickListener implements View.OnClickListener {
    public final boolean flag;
    public final Object target;
    public final int switchId;

    public BooleanArgClickListener(Object obj, boolean z, int i) {
        this.switchId = i;
        this.target = obj;
        this.flag = z;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        // The target's type must match the id, because it is cast inside the chosen branch.
        switch (this.switchId) {
            case 0:
                FormCategoryAdapter.onCancelClick((FormCategoryAdapter) this.target, this.flag, v);
                return;
            default:
                TransferOutDetailActivity.onShoppingCartClick((TransferOutDetailActivity) this.target, this.flag, v);
                return;
        }
    }
}
