/*
 * Forwards four one-argument callbacks to FreshPurchaseListActivity by index. Index 0 receives an
 * attached UsbDevice, 1 the printer-connection result, 2 the print result, and any other index the
 * export result. Every index except 0 expects a Boolean value.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.main;

import android.hardware.usb.UsbDevice;

public final class FreshPurchaseListFunction implements kotlin.jvm.functions.Function1 {
    public final int caseIndex;
    public final FreshPurchaseListActivity activity;
    public FreshPurchaseListFunction(FreshPurchaseListActivity activity, int caseIndex) {
        this.caseIndex = caseIndex;
        this.activity = activity;
    }

    @Override
    public final Object invoke(final Object value) {
        switch (caseIndex) {
            case 0: return FreshPurchaseListActivity.onUsbDeviceAttached(activity, (UsbDevice) value);
            case 1: return FreshPurchaseListActivity.onPrinterConnected(activity, (Boolean) value);
            case 2: return FreshPurchaseListActivity.onPrintFinished(activity, (Boolean) value);
            default: return FreshPurchaseListActivity.onExportFinished(activity, (Boolean) value);
        }
    }
}
