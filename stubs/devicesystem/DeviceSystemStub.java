package devicesystem;

import android.os.IBinder;
import android.os.IInterface;

/**
 * Stand-in for the cloud POS device service AIDL SDK (nld_cloudpos_device_service): turns the device system binder into its
 * interface (the binder's own one in this process, else a proxy over it).
 */
public final class DeviceSystemStub {

    private static final String DESCRIPTOR = "com.welvovan.cloudpos.aidl.system.AidlSystem";

    private DeviceSystemStub() {
    }

    public static IInterface asInterface(IBinder binder) {
        if (binder == null) {
            return null;
        }
        IInterface local = binder.queryLocalInterface(DESCRIPTOR);
        if (local != null) {
            return local;
        }
        DeviceSystemProxy proxy = new DeviceSystemProxy();
        proxy.remote = binder;
        return proxy;
    }
}
