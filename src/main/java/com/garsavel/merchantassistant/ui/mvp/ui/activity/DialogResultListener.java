/*
 * Several dialog callbacks and one request listener share this class. Kind is never used as a
 * selector; it is an index handed to every handler, and the method that is called decides the
 * target type. The btnOk overloads differ by argument count, and each count goes to a different
 * activity.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity;

import com.garsavel.merchantassistant.net.subscriber.OnSuccessListener;
import com.garsavel.merchantassistant.ui.dialog.BlueConnectDialog;
import com.garsavel.merchantassistant.ui.dialog.PriceTagPrintDetailDialog;
import com.garsavel.merchantassistant.ui.dialog.QuickInventoryDialog;
import com.garsavel.merchantassistant.ui.dialog.ShowMoneyDialog;

// Dialog and request results passed back to the owning object together with the captured index.
public final class DialogResultListener implements OnSuccessListener, PriceTagPrintDetailDialog.CallBack,
        BlueConnectDialog.CallBack, QuickInventoryDialog.CallBack, ShowMoneyDialog.CallBack {
    public final Object target;
    /**
     * No branch switches on this value; each handler receives it as a position. For example, it
     * becomes the index argument of connectBoundDeviceAt.
     */
    public final int kind;

    public DialogResultListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void btnOk() {
        PrintBluetoothSettingActivity.connectBoundDeviceAt((PrintBluetoothSettingActivity) target, kind);
    }

    @Override
    public void onNext(Object obj) {
        // The emitted value must be a Boolean. A null passes the cast and reaches the handler as
        // null, because no unboxing happens here.
        LabelSettingActivity$3.handleNext(((LabelSettingActivity$3) target), kind, (Boolean) obj);
    }

    @Override
    public void btnOk(String str) {
        SaleSaleCollectionActivity.forwardPayDialogResult((SaleSaleCollectionActivity) target, kind, str);
    }

    @Override
    public void btnOk(String str, String str2, String str3) {
        PriceTagPrintDetailActivity.onItemEdited((PriceTagPrintDetailActivity) target, kind, str, str2, str3);
    }

    @Override
    public void btnOk(String str, String str2, String str3, String str4) {
        QuickInventoryDetailActivity.updateListItem((QuickInventoryDetailActivity) target, kind, str, str2, str3, str4);
    }
}
