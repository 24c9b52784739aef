/*
 * Receives PosNumDialog results for one DetailBean and forwards them to SalePromoteActivity. The
 * mode is not passed in; it follows from constructor argument order, with bean first giving mode 1
 * and activity first giving mode 0.
 */
package com.garsavel.merchantassistant.ui.mvvm.sale;

import com.garsavel.merchantassistant.net.response.DetailBean;
import com.garsavel.merchantassistant.ui.dialog.PosNumDialog;

public final class SalePromoteDialogListener implements PosNumDialog.Listener {
    public final int mode;

    public final DetailBean bean;

    public final SalePromoteActivity activity;

    /**
     * Bean-first overload: results go to applyNumDialogResult.
     */
    public SalePromoteDialogListener(DetailBean bean, SalePromoteActivity activity) {
        this.mode = 1;
        this.bean = bean;
        this.activity = activity;
    }

    /**
     * Activity-first overload: results go to forwardUpdateItem.
     */
    public SalePromoteDialogListener(SalePromoteActivity activity, DetailBean bean) {
        this.mode = 0;
        this.activity = activity;
        this.bean = bean;
    }

    @Override
    public final void onResult(double firstValue, double secondValue, double thirdValue, String firstText, String secondText) {
        switch (mode) {
            case 0:
                // All three numbers and both texts are passed through unchanged, in the order the
                // dialog supplied them.
                SalePromoteActivity.forwardUpdateItem(bean,activity,firstValue,secondValue,thirdValue,firstText,secondText);
                break;
            default:
                SalePromoteActivity.applyNumDialogResult(bean,activity,firstValue,secondValue,thirdValue,firstText,secondText);
                break;
        }
    }
}
