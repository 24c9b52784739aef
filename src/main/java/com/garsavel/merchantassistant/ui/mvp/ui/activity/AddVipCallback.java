/*
 * Receives results from the add-member screen's remark dialog, date dialog, wheel picker and
 * scanner, and writes each one back into the AddVipActivity it holds. btnOk is the only method
 * that reads kind. It uses kind to decide whether the returned string becomes the remark or the
 * birthday. ok and result ignore kind.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity;

import com.garsavel.merchantassistant.ui.dialog.ClientMemoDialog;
import com.garsavel.merchantassistant.ui.dialog.SetDateDialog;
import com.garsavel.merchantassistant.ui.dialog.WheelPickerDialog;
import com.garsavel.merchantassistant.util.ScanUtils;

public final class AddVipCallback implements ClientMemoDialog.CallBack, ScanUtils.OnScanResultListener, WheelPickerDialog.Listener, SetDateDialog.CallBack {
    public final int kind;
    public final AddVipActivity activity;

    public AddVipCallback(AddVipActivity addVipActivity, int i) {
        this.kind = i;
        this.activity = addVipActivity;
    }

    @Override // com.garsavel.merchantassistant.ui.dialog.WheelPickerDialog.Listener
    public final void ok(Object obj) {
        AddVipActivity.setGenderText(activity, (String) obj);
    }

    @Override // com.garsavel.merchantassistant.util.ScanUtils.OnScanResultListener
    public final void result(String str) {
        AddVipActivity.onScannedCardNo(activity, str);
    }

    @Override
    public final void btnOk(String str) {
        // With kind 0 the text is stored as the remark. Any other kind, for example 1, stores it
        // as the birthday text.
        switch (kind) {
            case 0:
                AddVipActivity.setRemarkText(activity, str);
                break;
            default:
                AddVipActivity.setBirthdayText(activity, str);
                break;
        }
    }
}
