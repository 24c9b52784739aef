/*
 * Lets one object serve CustIdSettingActivity both as a scan-result listener and as an RxJava
 * consumer, forwarding each event to the matching static handler with the stored activity.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity;

import com.garsavel.merchantassistant.util.ScanUtils;

public final class CustIdCallback implements io.reactivex.functions.Consumer, ScanUtils.OnScanResultListener {

    public final CustIdSettingActivity activity;

    public CustIdCallback(CustIdSettingActivity activity) {
        this.activity = activity;
    }

    @Override // com.garsavel.merchantassistant.util.ScanUtils.OnScanResultListener
    public final void result(String result) {
        CustIdSettingActivity.onScanResult(this.activity, result);
    }

    /**
     * Receives a Long value from an RxJava stream; the cast means any non-Long item throws
     * ClassCastException before the clipboard handler runs.
     */
    @Override // io.reactivex.functions.Consumer
    public final void accept(Object tick) {
        CustIdSettingActivity.onClipboardConfigRead(this.activity, (Long) tick);
    }
}
