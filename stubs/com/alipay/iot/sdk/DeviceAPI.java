package com.alipay.iot.sdk;

import android.os.Build;

/**
 * Stand-in for the Alipay IoT SDK (com.alipay.iot.sdk): the device's identity. No Alipay IoT device
 * service is here, so the id is the build's serial.
 */
public class DeviceAPI {

    public String getDeviceId() {
        return Build.SERIAL;
    }
}
