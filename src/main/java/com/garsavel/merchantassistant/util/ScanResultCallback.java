/*
 * Adapts an activity-result callback to a scan listener: kind picks which ScanUtils method turns
 * the request code, result code and returned Intent into a scan result for the stored listener.
 */
package com.garsavel.merchantassistant.util;

import android.content.Intent;

public final class ScanResultCallback implements ActivityResultCallback {
    public final int kind;
    public final ScanUtils.OnScanResultListener listener;

    public ScanResultCallback(ScanUtils.OnScanResultListener onScanResultListener, int i) {
        this.kind = i;
        this.listener = onScanResultListener;
    }

    @Override
    public final void onActivityResult(int i, int i2, Intent intent) {
        // Only kind 0 takes the phone-scan path; every other value uses the second delivery
        // method.
        switch (this.kind) {
            case 0:
                ScanUtils.deliverPhoneScanResult(this.listener, i, i2, intent);
                return;
            default:
                ScanUtils.deliverSunmiScanResult(this.listener, i, i2, intent);
                return;
        }
    }
}
