/*
 * Callback contract for PIN entry with four outcomes: success with the PIN string, an error, a
 * timeout, or a cancel.
 */
package com.icbc.smartpos.deviceservice.aidl;

import android.os.IInterface;

public interface PinListener extends IInterface {
    void onSuccess(String pin);

    void onError(int errorCode, String message);

    void onTimeout();

    void onCancel();
}
