package com.alipay.xdevicemanager.api;

import android.content.Context;

/**
 * Stand-in for the Alipay IoT device manager (com.alipay.xdevicemanager): binds the app to the
 * device's signing service. No such service is here, so there is nothing to bind or release.
 */
public class XDeviceManager {

    public XDeviceManager(Context context) {
    }

    public void initContext() {
    }

    public void uninitContext() {
    }
}
