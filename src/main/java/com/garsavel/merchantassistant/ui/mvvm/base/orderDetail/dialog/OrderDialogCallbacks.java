/*
 * Static hooks for a dialog's OK callback: callOk only forwards to handleOk, whose empty body
 * ignores the callback.
 */
package com.garsavel.merchantassistant.ui.mvvm.base.orderDetail.dialog;

public abstract class OrderDialogCallbacks {
    // Intentionally does nothing.
    public static void handleOk(BaseOrderDialog.CallOKBack callOKBack) {
    }

    public static void callOk(BaseOrderDialog.CallOKBack callOKBack) {
        handleOk(callOKBack);
    }
}
