// Stand-in for the Landi POS SDK (com.landicorp.android.eptapi.utils.SystemInfomation): the terminal's
// identity. No Landi terminal is here: the serial number is the build's serial as Android reports it.
package com.landicorp.android.eptapi.utils;

import android.os.Build;

public final class SystemInfomation {
    private SystemInfomation() {
    }

    public static DeviceInfo getDeviceInfo() {
        return new DeviceInfo(Build.SERIAL);
    }

    public static final class DeviceInfo {
        private final String serialNo;

        public DeviceInfo(String serialNo) {
            this.serialNo = serialNo;
        }

        public String getSerialNo() {
            return serialNo;
        }
    }
}
