/*
 * Callback contract with three outcomes: success carrying a Bundle, an error code with a message,
 * or a timeout.
 */
package com.icbc.smartpos.deviceservice.aidl;

import android.os.Bundle;
import android.os.IInterface;

public interface MagCardListener extends IInterface {
    void onSuccess(Bundle bundle);

    void onError(int errorCode, String message);

    void onTimeout();
}
