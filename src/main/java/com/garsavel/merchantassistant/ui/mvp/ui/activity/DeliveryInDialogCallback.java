/*
 * Connects a DeliveryInDialog's confirm button to DeliveryInDetailActivity for one DetailBean,
 * with mode choosing between two update methods on the activity.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity;

import com.garsavel.merchantassistant.net.response.DetailBean;
import com.garsavel.merchantassistant.ui.dialog.DeliveryInDialog;

public final class DeliveryInDialogCallback implements DeliveryInDialog.CallBack {
    public final int mode;
    /**
     * The row the dialog edits. It is captured at construction so btnOk can pass it along with the
     * dialog's eight values.
     */
    public final DetailBean bean;
    public final DeliveryInDetailActivity host;

    public DeliveryInDialogCallback(DeliveryInDetailActivity activity, DetailBean bean, int mode) {
        this.mode = mode;
        this.host = activity;
        this.bean = bean;
    }

    @Override
    public final boolean btnOk(
            String first, String second, double number, String third, String fourth, String fifth, String sixth, String seventh
    ) {
        // Mode 0 selects applyDialogUpdate and any other mode selects updateItemFromDialog. Either
        // method's boolean goes back to the dialog unchanged.
        switch (mode) {
            case 0:
                return DeliveryInDetailActivity.applyDialogUpdate(host, bean, first, second, number, third, fourth, fifth, sixth, seventh);
            default:
                return DeliveryInDetailActivity.updateItemFromDialog(host, bean, first, second, number, third, fourth, fifth, sixth, seventh);
        }
    }
}
