package devicesystem;

import android.os.IBinder;
import android.os.IInterface;

/**
 * Stand-in for the cloud POS device service AIDL SDK (nld_cloudpos_device_service): the client side of the device system
 * interface over its binder. No device is here, so the serial number is the build's.
 */
public class DeviceSystemProxy implements IInterface {

    public IBinder remote;

    public String getSerialNo() {
        // Never calls remote, unlike an AIDL proxy.
        return android.os.Build.SERIAL;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }
}
