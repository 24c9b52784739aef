package com.alipay.xdevicemanager.api;

import android.content.Context;

/**
 * Stand-in for the Alipay IoT device manager (com.alipay.xdevicemanager): binds the app to the
 * device's signing service. No such service is here, so there is nothing to bind or release and
 * nothing is signed.
 */
public class XDeviceManager {

    public XDeviceManager(Context context) {
    }

    public void initContext() {
    }

    public void uninitContext() {
    }

    /**
     * Signs data with the device's key; result[0] is set to the service's code (0: signed). With no
     * signing service there is no signature: -1 and null.
     */
    public String sign(byte[] data, int[] result) {
        if (result != null && result.length > 0) {
            result[0] = -1;
        }
        return null;
    }
}
