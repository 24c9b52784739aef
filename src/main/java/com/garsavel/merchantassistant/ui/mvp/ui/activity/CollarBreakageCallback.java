/*
 * Receives the OK result of a BreakageDialog, five strings, and passes them on with the bound
 * DetailBean to CollarUsedDetailActivity. The kind decides whether the dialog edits that bean or
 * adds it as a new item.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity;

import com.garsavel.merchantassistant.net.response.DetailBean;
import com.garsavel.merchantassistant.ui.dialog.BreakageDialog;

public final class CollarBreakageCallback implements BreakageDialog.CallBack {
    public final CollarUsedDetailActivity activity;
    public final DetailBean bean;
    public final int kind;

    public CollarBreakageCallback(CollarUsedDetailActivity activity, DetailBean bean, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.bean = bean;
    }

    @Override
    public void btnOk(String first, String second, String third, String fourth, String fifth) {
        switch (this.kind) {
            case 0:
                CollarUsedDetailActivity.onEditItemFromDialog(this.activity, this.bean, first, second, third, fourth, fifth);
                return;
            // Every kind other than 0 is treated as an add, not only 1.
            default:
                CollarUsedDetailActivity.onAddItemFromDialog(this.activity, this.bean, first, second, third, fourth, fifth);

        }
    }
}
