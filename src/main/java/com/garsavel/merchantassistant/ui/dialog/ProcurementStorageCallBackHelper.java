/*
 * Static helpers for a ProcurementStorageDialog.CallBack; forwardCallBack passes its argument
 * unchanged to notifyCallBack.
 */
package com.garsavel.merchantassistant.ui.dialog;

public abstract class ProcurementStorageCallBackHelper {
    public static void notifyCallBack(ProcurementStorageDialog.CallBack callBack) {
    }

    public static void forwardCallBack(ProcurementStorageDialog.CallBack callBack) {
        notifyCallBack(callBack);
    }
}
