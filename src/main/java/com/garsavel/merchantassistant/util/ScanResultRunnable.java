/*
 * Captures a scan listener and the scanned text so delivering that result can run later as a
 * Runnable; kind chooses between two ScanUtils delivery methods.
 */
package com.garsavel.merchantassistant.util;

public final class ScanResultRunnable implements Runnable {
    public final int kind;
    public final ScanUtils.OnScanResultListener listener;
    public final String text;

    public ScanResultRunnable(ScanUtils.OnScanResultListener onScanResultListener, String str, int i) {
        this.kind = i;
        this.listener = onScanResultListener;
        this.text = str;
    }

    @Override
    public final void run() {
        // Kind 0 delivers directly; any other value, negatives included, selects the method named
        // as the posted variant.
        switch (this.kind) {
            case 0:
                ScanUtils.deliverNewLandResult(this.listener, this.text);
                return;
            default:
                ScanUtils.deliverNewLandResultPosted(this.listener, this.text);
                return;
        }
    }
}
