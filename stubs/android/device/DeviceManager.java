// Stand-in for the Urovo device SDK (android.device.DeviceManager): the terminal's identity. No Urovo
// terminal is here: the device id is the build's serial as Android reports it.
package android.device;

import android.os.Build;

public class DeviceManager {
    public DeviceManager() {
    }

    public String getDeviceId() {
        return Build.SERIAL;
    }
}
