package com.icbc.smartpos.deviceservice.aidl;

import android.os.IInterface;

/**
 * PIN-entry outcome callbacks. onSuccess carries a string, and onError carries a code and a
 * message.
 */
public interface PinListener extends IInterface {
    void onSuccess(String str);

    void onError(int i, String str);

    void onTimeout();

    void onCancel();
}
