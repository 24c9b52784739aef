package com.garsavel.merchantassistant.ui.mvp.ui.activity;

import com.garsavel.merchantassistant.util.ScanUtils;

/**
 * Scan text and the clipboard value arrive through separate methods, with no type field.
 */
public final class CustIdCallback implements qg.d_2, ScanUtils.OnScanResultListener {

    public final CustIdSettingActivity activity;

    public CustIdCallback(CustIdSettingActivity custIdSettingActivity) {
        this.activity = custIdSettingActivity;
    }

    @Override // com.garsavel.merchantassistant.util.ScanUtils.OnScanResultListener
    public final void result(String str) {
        CustIdSettingActivity.onScanResult(this.activity, str);
    }

    @Override // qg.d_2
    public final void accept(Object obj) {
        // The value must be a Long. A null passes the cast and reaches the handler as null.
        CustIdSettingActivity.onClipboardConfigRead(this.activity, (Long) obj);
    }
}
