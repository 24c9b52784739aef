/*
 * Lets SupEditorActivity receive results from three sources through one object: a sale way choice,
 * a chosen operator and a client memo. Each callback forwards its value unchanged to a static
 * handler on the activity, with no type switch.
 */
package com.garsavel.merchantassistant.ui.mvvm.purchase;

import com.garsavel.merchantassistant.db.bean.Operator;
import com.garsavel.merchantassistant.ui.dialog.ClientMemoDialog;
import com.garsavel.merchantassistant.ui.dialog.SaleWayDialog;
import com.garsavel.merchantassistant.ui.mvp.ui.activity.BusinessActivity;

public final class SupEditorCallbackListener implements SaleWayDialog.CallBack, BusinessActivity.OnBusinessResult, ClientMemoDialog.CallBack {
    public final SupEditorActivity activity;

    public SupEditorCallbackListener(SupEditorActivity supEditorActivity) {
        this.activity = supEditorActivity;
    }

    @Override
    public void btnOk(String str) {
        SupEditorActivity.showClientMemoDialog$lambda$31(this.activity, str);
    }

    @Override
    public void onOperatorResult(Operator operator) {
        // A null operator is passed straight through; nothing here checks it.
        SupEditorActivity.showSaleBusinessDialog$lambda$27(this.activity, operator);
    }

    @Override
    public void saleWayBack(String str) {
        SupEditorActivity.showSaleWaySelectDialog$lambda$25(this.activity, str);
    }
}
