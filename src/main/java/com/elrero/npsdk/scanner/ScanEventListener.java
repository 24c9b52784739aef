/*
 * Binder interface through which a scanner reports each scan's data.
 */
package com.elrero.npsdk.scanner;

import android.os.IInterface;

public interface ScanEventListener extends IInterface {
    void onScan(int scannerId, String data);
}
