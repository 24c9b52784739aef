/*
 * Callback contract for a print job: either it finished, or it failed with an integer error code.
 */
package com.icbc.smartpos.deviceservice.aidl;

import android.os.IInterface;

public interface PrinterListener extends IInterface {

    void onFinish();

    void onError(int i);
}
